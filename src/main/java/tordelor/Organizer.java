package tordelor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import javax.swing.filechooser.FileSystemView;

/**
 * Utility class that handles data processing for the CSV files.
 */
public class Organizer {

    /**
     * Takes the raw, unstructured list of bytes and sorts them into a
     * format that can be read by a CSV File. This method saves the
     * newly organized data in a new CSV file.
     * 
     * The returned boolean represents whether the operation succeeded
     * or not. It fails if the file cannot be opened for writing in the
     * default directory.
     * 
     * @param data the unordered byte array
     * @param NameOfFile the name of the new file that the organized data will be saved to
     * @param magInterval the magnetometer write interval
     * @param period the amount of time between samples
     * @param timeStamp whether or not to prefix each line with its time stamp
     * @param only9Axis whether or not to only store the 9-axis data or to store all data points
     * @return boolean of whether or not this operation succeeded
     */
	public boolean sortData(int[] data, String NameOfFile, int magInterval, double period, boolean timeStamp, boolean only9Axis){
		int i = 0;
		PrintWriter DataFile = null;
		try {
			// The file goes into the platform's default user directory; if it cannot be opened,
			// nothing is written and false is returned.
			DataFile = new PrintWriter(new File(FileSystemView.getFileSystemView().getDefaultDirectory().toString() + File.separator + NameOfFile));
			} catch (FileNotFoundException e) {
			return false;
			}
        StringBuilder builder = new StringBuilder();
		int word = 0;
		int wrCounter = 0;
        int lineNumber = 0;
        int progress;
		while (i + 18 <= data.length){
            // Adding 0.5 rounds to the nearest percent, e.g. 63 of 126 gives 50.
            progress = (int)(((double)i/data.length * 100)+0.5);
            Frame.updateProgress(progress);
			// Each pass reads 18 + 12*(magInterval-1) entries, e.g. 126 for magInterval 10;
			// a pass starts only with its first line's 18 entries at hand, and a later line that the
			// data no longer fills, as at the end of a cut capture, is left out.
			for (int newLine = 0; newLine < magInterval && i + 12 <= data.length; newLine++){
                if (timeStamp){
                    // lineNumber counts every line, so with period 0.01 the fourth line is stamped
                    // 0.03.
                    builder.append(lineNumber * period).append(",");
                }
				// The first line of each interval carries 9 words, the others 6
				if (newLine == 0){
					for (wrCounter = 0; wrCounter < 9; wrCounter++){
						// Two entries form one big-endian word, e.g. 1 and 44 give 300.
						word = data[i]*256 + data[i+1];
						builder.append(word).append(",");
						i+=2;
					}
					builder.append("\n");
                    lineNumber++;
				}
				else{
					for (wrCounter = 0; wrCounter < 6; wrCounter++){
						word = data[i]*256 + data[i+1];
                        // Skipped pairs are still consumed so later reads stay aligned; the line
                        // keeps its stamp and newline.
                        if(!only9Axis){
                            builder.append(word).append(",");
                        }
						i+=2;
					}
					builder.append("\n");
                    lineNumber++;
				}
			}
		}
        // Empty data writes an empty file and still returns true.
        DataFile.write(builder.toString());
        DataFile.close();
        return true;
	}
}
