/*
 * Replacement of WFC's FileDialog on JFileChooser (stubs/). The filter is "description|pattern"
 * pairs joined by "|", patterns such as "*.txt" or "*.*"; "\\" in a folder works as a separator.
 */
package com.ms.wfc.ui;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Matches files only by the text after a pattern's last dot, so a pattern list such as
 * "*.txt;*.log" accepts just .log files here, while Windows' common dialog under WFC matches each
 * listed pattern.
 */
public abstract class FileDialog extends CommonDialog {
	private String filter = "", title, initialDir, fileName;

	public void setFilter(String f) {
		filter = f;
	}

	public void setTitle(String t) {
		title = t;
	}

	public void setInitialDir(String dir) {
		initialDir = dir;
	}

	public void setRestoreDirectory(boolean b) {
	}

	public void setFileName(String name) {
		fileName = name;
	}

	public String getFileName() {
		return fileName;
	}

	abstract boolean save();

	public int showDialog() {
		return Control.uiGet(() -> {
			JFileChooser fc = new JFileChooser(initialDir == null ? null : initialDir.replace('\\', java.io.File.separatorChar));
			fc.setDialogTitle(title);
			fc.setAcceptAllFileFilterUsed(false);
			String[] parts = filter.split("\\|");
			for (int i = 0; i + 1 < parts.length; i += 2) {
				String description = parts[i], ext = parts[i + 1].substring(parts[i + 1].lastIndexOf('.') + 1).toLowerCase();
				fc.addChoosableFileFilter(new FileFilter() {
					public boolean accept(java.io.File f) {
						return f.isDirectory() || ext.equals("*") || f.getName().toLowerCase().endsWith("." + ext);
					}

					public String getDescription() {
						return description;
					}
				});
			}
			if (fc.getChoosableFileFilters().length > 0)
				fc.setFileFilter(fc.getChoosableFileFilters()[0]);
			if (fileName != null)
				fc.setSelectedFile(new java.io.File(fileName));
			int r = save() ? fc.showSaveDialog(null) : fc.showOpenDialog(null);
			if (r != JFileChooser.APPROVE_OPTION)
				return 2;
			fileName = fc.getSelectedFile().getPath();
			return 1;
		});
	}
}
