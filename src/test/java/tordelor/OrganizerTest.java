/*
 * Checks Organizer.sortData by building byte pairs whose words read 256, 257 and on, then
 * comparing the CSV it writes in the default directory with the expected text. The helper deletes
 * the file even when an assertion fails.
 */
package tordelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.filechooser.FileSystemView;

import org.junit.Test;

/**
 * Tests of Organizer.sortData as the program calls it.
 */
public class OrganizerTest {

    /** Sorts the given entries (60 make two passes) with magInterval 2 and period 0.5, each word 256 plus its index, and returns the CSV text. */
    private static String sortEntries(int entries, boolean only9Axis) throws Exception{
        int[] data = new int[entries];
        // Entries must be even or data[i + 1] overruns; pair 0, 1 gives 1, 0, read as 256.
        for (int i = 0; i < data.length; i += 2){
            data[i] = 1;
            data[i + 1] = i / 2;
        }
        // Only the name reaches sortData, so reading back assumes it saves here.
        File file = new File(FileSystemView.getFileSystemView().getDefaultDirectory(), "organizer-test.csv");
        try {
            assertTrue(new Organizer().sortData(data, file.getName(), 2, 0.5, true, only9Axis));
            return new String(Files.readAllBytes(file.toPath()));
        } finally {
            file.delete();
        }
    }

    @Test
    public void organizesWordsIntoStampedLines() throws Exception{
        // Thirty words fill lines of nine then six, stamped 0.5 apart.
        assertEquals("0.0,256,257,258,259,260,261,262,263,264,\n0.5,265,266,267,268,269,270,\n"
                + "1.0,271,272,273,274,275,276,277,278,279,\n1.5,280,281,282,283,284,285,\n", sortEntries(60, false));
        // sortData alone leaves the shared static bar at 50; main sets 100.
        assertEquals(50, Frame.progressBar.getValue());
    }

    @Test
    public void only9AxisKeepsStampsOfSkippedLines() throws Exception{
        // Six-word lines keep their stamp but lose their words.
        assertEquals("0.0,256,257,258,259,260,261,262,263,264,\n0.5,\n"
                + "1.0,271,272,273,274,275,276,277,278,279,\n1.5,\n", sortEntries(60, true));
    }

    @Test
    public void cutCaptureKeepsItsWholeLines() throws Exception{
        // Twenty-seven words fill 9, 6, 9; the three left over make no line.
        assertEquals("0.0,256,257,258,259,260,261,262,263,264,\n0.5,265,266,267,268,269,270,\n"
                + "1.0,271,272,273,274,275,276,277,278,279,\n", sortEntries(54, false));
    }

    @Test
    public void failsWhenFileCannotBeOpened(){
        // The folder is missing, so sortData returns false rather than throwing.
        assertFalse(new Organizer().sortData(new int[0], "no-such-folder/sorted.csv", 2, 0.5, true, false));
    }
}
