/**
 * Editor that exits with flag 1 on a right click or Escape, then notifies anything waiting on o;
 * it shows the ID_SCROLL status text and draws a six-pixel square cursor.
 */
public class MoveEditor extends Editor {

   Object o = new Object();

   public void onRButtonDw(int index, double[] p) {
      this.onExit(1);
   }

   public MoveEditor(long cntx) {
      super(cntx);
   }

   public void onChar(char c) {
      if (c == 27) {
         this.onExit(1);
      }
   }

   public void onInit() {
      this.setStatusString(bCAD.stringTable.getString(MTextString.ID_SCROLL));
   }

   void onExit(int flag) {
      this.exit(flag);
      synchronized(o) { o.notify(); }
   }

   public void drawCursor(int x, int y) {
      this.drawLine (x - 3, y + 3, x + 3, y + 3);
      this.drawLine (x + 3, y + 3, x + 3, y - 3);
      this.drawLine (x + 3, y - 3, x - 3, y - 3);
      this.drawLine (x - 3, y - 3, x - 3, y + 3);
   }
}
