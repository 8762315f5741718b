import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Marks the file invalid when it is empty or unreadable, or when any later line has a different tab
 * token count from the first line.
 */
public class FileChecker
{
	boolean isInvalid=false;

	public FileChecker(String path)
	{
		try (BufferedReader inputFile_BufferedReader = new BufferedReader(new FileReader(path))) {

			String str = inputFile_BufferedReader.readLine();

			if(str==null) {
				isInvalid = true;	
			}
			else {
				// Consecutive tabs count as one delimiter, so empty cells lower the count.
				StringTokenizer st = new StringTokenizer(str, "\t");

				int colCounter = st.countTokens();
	
				str = null;
				// Reading stops at the first mismatch.
				while(  (str=inputFile_BufferedReader.readLine())!=null && isInvalid==false) {
					st = new StringTokenizer(str, "\t");
					if(colCounter!=st.countTokens())
						isInvalid = true;
				}
			}
		} catch(IOException ioe){
                        isInvalid = true;
                        System.err.println("Unable to read " + path);
                }

	}

}
