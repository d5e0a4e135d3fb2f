/**
 * Lets the user pick an angle with two clicks. The first left click stores the snapped base point.
 * The second click passes the base point and the clicked point through the screen and view
 * transforms and takes the angle between them. That angle is made relative to the reference angle
 * unless absolute mode is on, mirrored when clockwise is set, and the editor exits. Right click or
 * Escape exits with code 1 and puts the initial sentinel back in retAngle. Each exit notifies o,
 * so a thread waiting on it resumes once the pick ends.
 */
public class AngelSelect extends Editor{

Object o = new Object();	
private double angle = 0;
private double retAngle = Double.NaN;
private int flag;
private int x1, y1, dx, dy;
private double[] base = new double[3];
private boolean clockwise = false;
private boolean absoluteAngle = false;
double [] bp = new double[3];

public AngelSelect(long ctxt) {
	super(ctxt);	
	}
	


public void onLButtonDw( int mode, double[] point )
{ 
    applyObjectSnap( point );

    // flag is 0 before the first click and 1 while waiting for the second; onExit sets it back to
    // 0.
    if (flag==0) {
      flag = 1;
      base[0] = point[0];
      base[1] = point[1];
      base[2] = point[2];
	  setStatusString(bCAD.stringTable.getString(MTextString.ID_ANGLE));
    }
    else if (flag==1) { 
      double[] v = new double[3];
      
      Tform ts = bCAD.getScreenTform(ctxt);
      Tform tv = bCAD.getViewTform(ctxt);
      
      ts.tform_Vector(bp, base, false);
      tv.tform_Vector(bp, bp, false);
      
      ts.tform_Vector(v, point, false);
      tv.tform_Vector(v, v, false);

      retAngle = MultiLineUtil.getAbsoluteAngle(v[0], v[1], bp[0], bp[1]);
      
      
      // Example: reference angle π/2 and measured π/4 give -π/4, which wraps to 7π/4; clockwise
      // then gives 2π − 7π/4 = π/4.
      if(!absoluteAngle){
        retAngle -= angle;
        if(retAngle<0)retAngle += Math.PI*2.0;
	  }  
      if(clockwise)retAngle = Math.PI*2.0 - retAngle;

      flag = 2;
      
      onExit(0);
      
      
    }
}

public void onRButtonDw(int mode, double[] point){
	retAngle = Double.NaN;
	onExit(1);
	
}

/**
 * Sets the reference angle and the direction of the guide line drawn from the base point.
 * @param angle double
 */
public void setAngle(double angle) {
	this.angle = angle;
	// The guide line is 100 screen units long in the reference direction, so angle 0 gives dx=100
	// and dy=0.
	dx = (int)(100*Math.cos(angle));
	dy = (int)(100*Math.sin(angle));
	}



public double getAngle(){
	return retAngle;	
}



public void setClockwise(boolean clock){
	clockwise = clock;
}


public void onChar(char ch){
	if(ch == 27){
		retAngle = Double.NaN;
		onExit(1);
	}
	
}


public void onInit(){
	setStatusString(bCAD.stringTable.getString(MTextString.ID_BASE));
}



// Ends the editor and wakes any thread waiting on o.
void onExit(int code){
	exit(code);
	synchronized (o){
		o.notify();
	}
	flag = 0;
}


public void drawCursor(int x, int y){     
      
      drawLine( x+2000, y, x-2000, y);
	  drawLine( x, y+2000, x, y-2000);

	  drawLine(x-3, y+3, x+3, y+3);
	  drawLine(x+3, y+3, x+3, y-3);
	  drawLine(x+3, y-3, x-3, y-3);
	  drawLine(x-3, y-3, x-3, y+3);

      // While the second click is pending, draws the reference guide and a rubber line from the
      // base point to the cursor.
      if (flag==1) {
      	Tform tv = bCAD.getViewTform(ctxt);
		Tform ts = bCAD.getScreenTform(ctxt);	
		ts.tform_Vector(bp, base, false);
        tv.tform_Vector(bp, bp, false);
        	
	    x1 = (int)(bp[0] + 0.5);
        y1 = (int)(bp[1] + 0.5);

        drawLine(x1, y1, x1+dx, y1+dy);
        drawLine(x1, y1, x, y);
        }
}


public void setAbsoluteAngle(boolean abs){
	absoluteAngle = abs;
}


}
