/*
 * Shows rows of string cells in a table inside a frame of its own, with a File menu whose only
 * item writes the header and rows to a chosen file. The constructor builds and shows the window at
 * once. save writes from the header and data vectors given to the constructor.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class GeneSetTable extends JTable implements ActionListener 
{
	private JScrollPane js;
        private int pos;
	private Vector source, header;

	public GeneSetTable(String title, Vector dataVector, Vector header)
	{
		// dataVector holds one Vector per row, each cell in column order.
		super(dataVector, header);

		this.source = dataVector;
		this.header = header;

		// Runs after super so the column model already has its columns.
		initColumnSizes();

		pos=0;
		js = new JScrollPane(this); 
                JFrame frame = new JFrame(title);
                frame.getContentPane().add(js);
                JMenuBar menuBar = new JMenuBar();
		JMenu menu;
                menu = new JMenu("File");
                JMenuItem menuItem = new JMenuItem("Save As Tab-Delimited");
		menuItem.addActionListener(this);
                menu.add(menuItem);
                menuBar.add(menu);
                frame.setJMenuBar(menuBar);
                frame.setSize(300,300);
                frame.setVisible(true);
	}


	public void actionPerformed(ActionEvent evt) {
		// The item is recognized by its text, so this string must match the menu label.
		if (((JMenuItem) evt.getSource()).getText().equals("Save As Tab-Delimited")) {
			JFileChooser fc = new JFileChooser();
	        fc.setCurrentDirectory(MainGUI._cwd);
	                int result = fc.showSaveDialog(this);
			// Cancelling or closing the dialog writes nothing.
			if(result==JFileChooser.APPROVE_OPTION) {
	                        String path = fc.getSelectedFile().getPath();

				save(path);
			}
		}
	}

	public void save(String path) {
		// The writer is closed even when writing fails; any exception ends the save with a single
		// error dialog.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(path))) {
			String s;

			//print header
			for(int j = 0; j < header.size() ; j++) {
				s = (String)header.get(j);
				// Every value is followed by a tab, the last included, so headers "A","B" give the
				// line "A\tB\t".
				writer.write(s + "\t");
			}
			writer.newLine();

			for(int i = 0; i < source.size() ; i++) {
				Vector v = (Vector)source.get(i);
				for(int j = 0; j < v.size() ; j++) {
					// Cells must be Strings. Otherwise the cast throws and the save stops
					// part-way with an error message.
					s = (String)v.get(j);
					writer.write(s + "\t");
				}
				writer.newLine();
			}
		}
		catch(Exception e) {
			JOptionPane.showMessageDialog(null, "Unable to save " + path + ".", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	private void initColumnSizes()
	{
		TableColumn column = null;
		for (int i = 0; i < this.getColumnModel().getColumnCount(); i++)
		{
			column = this.getColumnModel().getColumn(i);
			// Fits each column's width to its header cell.
			column.sizeWidthToFit();
		}
	}


	public Component getComp()
	{
		// Returns the scroll pane that wraps this table.
		return js;
	}

}
