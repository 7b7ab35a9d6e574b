package slab.astah.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;

/**
 * Appends one line per record, the local date and time, a tab and the text, to astah-recorder.log
 * in the user's home directory.
 */
public class AstahRecorder {

	private static final AstahRecorder recorder = new AstahRecorder();

	public static AstahRecorder getInstance() {
		return recorder;
	}

	private AstahRecorder() {
	}

	/**
	 * A failure to write is printed and not thrown, so that it never stops the caller.
	 */
	public void record(String text) {
		File file = new File(System.getProperty("user.home"), "astah-recorder.log");
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
			writer.write(LocalDateTime.now() + "\t" + text + System.lineSeparator());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
