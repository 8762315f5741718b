import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Loads a tab-delimited matrix. The first line is the header, the first two columns of every later
 * line are labels, and the remaining columns are numbers.
 */
public class DataHandler
{
	private ArrayList arrayLabelList; //Holding Array Label
	private ArrayList source; //All the lines (except the first row) in the input file
	private ArrayList rowLabelList; //Holding Row Label (Actual label of the first column in the uploaded file)
	private ArrayList geneAccessionList; //Holding gene accessions (Possibly, they could be probe IDs)
	private String header;
	private double[][] data; //2D array for all the data in the file
	private int totalRow; //Keep of track of the total number of rows
	private int totalCol; //Keep of track of the total number of columns

//--public/getters------------------------------------------------------------
	public ArrayList getGeneAccessionList() {
		return geneAccessionList;
	}

	public ArrayList getRowLabelList() {
		return rowLabelList;
	}

	public double getData(int rowIdx, int colIdx) {
		return data[rowIdx][colIdx];
	}

	public double[][] getData() {
		return data;
	}

	public int getTotalRow() {
		return totalRow;
	}

	public int getTotalCol() {
		return totalCol;
	}

	public ArrayList getArrayLabelList() {
		return arrayLabelList;
	}

	/*
	* This method acts as the main module for handling all the loading datas
	*
	* @param path The complete path of the filename to be loaded
	* @return Return false when the file cannot be opened or its data cannot be processed.
	*			Otherwise return true.
	*/
	public boolean process_data(String path)
	{
		BufferedReader inputFile = openInputFile(path);

		if(inputFile==null) {
			return false;
		}

		// An empty or unreadable file makes readInputFile return false, and nothing is loaded.
		if(readInputFile(inputFile)) { //does the file have a header line?
			
			//acquire experiment labels from this.header
			storeArrayHeader();
			
			if(!storeData()) { //are we fail the data processing?
				JOptionPane.showMessageDialog(null, "Unable to process input file.\nFile Format Error.", "ERROR", JOptionPane.ERROR_MESSAGE);
				closeInputFile(inputFile);
				return false;
			}
		} //end-if
		else {
			closeInputFile(inputFile);
			return false;
		}


		//destroy some variables
		source=null;
		header=null;
		closeInputFile(inputFile);

		return true;
	}

	/*
	* This method closes the buffered reader, ignoring any IOException
	*
	* @param inputFile BufferedReader to close
	*/
	private void closeInputFile(BufferedReader inputFile)
	{
		try {
			inputFile.close();
		} catch(IOException ioe){
		}
	}

	/*
	* This method opens the input file and returns null if it fails to open the file
	*
	* @param path The complete path of the filename to be loaded
	* @return buffered reader object on success otherwise null
	*/
	private BufferedReader openInputFile(String path)
	{
		BufferedReader inputFile=null;

		try {
			inputFile = new BufferedReader(new FileReader(path));
		} catch(IOException ioe){
			System.err.println("Unable to open " + path);
		}

		return inputFile;
	}

	/*
	* This method used to read the input file and store the content into instance variables (this.header and this.source).
	*
	* @param inputFile The buffered reader (newly initialized)
	* @return Return false when the file has no header line or cannot be read, otherwise true
	*/
	private boolean readInputFile(BufferedReader inputFile)
	{
		String lineString; //Temporary string to store a line
		try {
			// Every line after the header goes into source, blank ones included. A blank line has
			// no tokens, so it later fails the token count check.
			header = inputFile.readLine();

			if(header==null)
				return false;

			source = new ArrayList();

			while( (lineString = inputFile.readLine()) != null)
			{
				source.add(lineString);
			}

		} catch (IOException ioe) {
			return false;
		}

		return true;
	}

	/*
	* This method used to process the input format with TAB delimiter and store the numerical values into a
	* 2D array (this.data-finally!).
	*
	* @return Return true when succeeded otherwise false when input format is not proper
	*/
	private boolean storeData()
	{
		// Needs storeArrayHeader to have run first.
		if(source==null || arrayLabelList==null)
			return false;

		totalRow = source.size();
		totalCol = arrayLabelList.size();

		rowLabelList = new ArrayList();
		geneAccessionList = new ArrayList();
		data = new double[totalRow][totalCol];
		
		String lineString;
		StringTokenizer st;
		final String seperator = "\t";
		// There are two label columns plus one per array label. For example, a header with 5
		// tokens gives 3 labels, so every data line must have exactly 5 tokens.
		int totalTokens = totalCol+2;
		
		for(int i=0; i<totalRow;i++) {
			lineString = (String)source.get(i);
			// StringTokenizer merges consecutive tabs, so an empty cell is not counted and the
			// line fails the check below.
			st = new StringTokenizer(lineString, seperator);

			// After this exact count check, the hasMoreTokens guards below are always true. A
			// failure leaves rowLabelList partly filled.
			if(st.countTokens()!=totalTokens) { //test for the correct number of tokens
				return false;
			}

			if(st.hasMoreTokens())
				rowLabelList.add(st.nextToken()); //store first column into rowLabelList
			
			if(st.hasMoreTokens())
				geneAccessionList.add(st.nextToken()); //store second column into geneAccessionList

			for(int j=0;j<totalCol;j++) {
				if(st.hasMoreTokens()) {
					try {
						// Any token that is not a number fails the whole load. Double.parseDouble
						// also accepts forms such as "NaN".
						data[i][j] = Double.parseDouble(st.nextToken()); //try to convert type String to Double
					} catch(Exception e) {
						return false;
					}
				}
			}
		} //end-for i

		return true;
	}

	/*
	* This method stores the array's label found in the first row into this.arrayLabelList object.
	* Every labels is seperated by TAB delimiter. Only the labels after the second column are considered.
	*/
	private void storeArrayHeader()
	{
		final String seperator="\t";
		arrayLabelList = new ArrayList();
		// A header with fewer than three tokens gives an empty list. Then totalCol is 0 and each
		// line must have exactly two tokens.
		StringTokenizer st = new StringTokenizer(this.header, seperator);

		//ignore 1st & 2nd column in the first row
		if(st.hasMoreTokens()) {
			st.nextToken();
			if(st.hasMoreTokens())
				st.nextToken();
		}

		//store all the labels in the array's label list
		while(st.hasMoreTokens()) {
			arrayLabelList.add(st.nextToken());
		}
	}
}
