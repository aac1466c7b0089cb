package tordelor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

/**
 * The program's main window, which shows how far the data processing has come.
 */
public class Frame extends JFrame {

    /** The progress bar from 0 to 100, which shows its percent as text. */
    static final JProgressBar progressBar = new JProgressBar(0, 100);

    static {
        progressBar.setStringPainted(true);
    }

    /**
     * Creates the window holding the progress bar.
     */
    public Frame(){
        add(progressBar);
        pack();
    }

    /**
     * Moves the progress bar to the given percent.
     * 
     * @param progress the percent done, from 0 to 100
     */
    public static void updateProgress(int progress){
        progressBar.setValue(progress);
    }

    /**
     * Starts the program: reads the raw bytes logged by the sensor, opens the window and
     * saves the organized data as a CSV file in the default directory.
     * 
     * @param args the raw file, the CSV file's name, magInterval, period, timeStamp and only9Axis
     * @throws IOException if the raw file cannot be read
     */
    public static void main(String[] args) throws IOException{
        byte[] raw = Files.readAllBytes(Paths.get(args[0]));
        int[] data = new int[raw.length];
        for (int i = 0; i < raw.length; i++){
            data[i] = raw[i] & 0xFF;
        }
        Frame frame = new Frame();
        frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
        frame.setVisible(true);
        if (new Organizer().sortData(data, args[1], Integer.parseInt(args[2]), Double.parseDouble(args[3]),
                Boolean.parseBoolean(args[4]), Boolean.parseBoolean(args[5]))){
            updateProgress(100);
            System.out.println("Saved the CSV file " + args[1]);
        }
        else{
            System.err.println("Could not write the CSV file " + args[1]);
        }
    }
}
