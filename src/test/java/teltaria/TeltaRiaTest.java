/*
 * Checks TeltaRia against files written to a JUnit temporary folder. Each load must return an
 * object whose toString gives back the file's text. A missing data file or jar must raise a
 * specific exception, and many threads loading through a fresh instance must all succeed. The rule
 * gives each test its own folder and deletes it afterwards.
 */
package teltaria;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TeltaRiaTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Used by the single-threaded tests; the jar path is resolved against the working directory.
	 */
	private final TeltaRia teltaRia = new TeltaRia("target/pyrolite.jar");

	/**
	 * Creates a new uniquely named file in the temporary folder, writes the text as UTF-8, and
	 * returns its path.
	 */
	private String write(String text) throws Exception {
		File file = tmp.newFile();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	@Test
	public void loadFDSReadsFile() throws Exception {
		assertEquals("fds", teltaRia.loadFDS(write("fds"), new PyroLoadOptions()).toString());
	}

	@Test
	public void loadPyroSimReadsFile() throws Exception {
		assertEquals("psm", teltaRia.loadPyroSim(write("psm"), new PyroLoadOptions()).toString());
	}

	@Test
	public void concurrentFirstLoadsDefineClassOnce() throws Exception {
		String file = write("fds");
		ExecutorService pool = Executors.newFixedThreadPool(8);
		for (int round = 0; round < 50; round++) {
			TeltaRia shared = new TeltaRia("target/pyrolite.jar");
			Future<?>[] loads = new Future<?>[8];
			for (int i = 0; i < 8; i++)
				loads[i] = pool.submit(() -> shared.loadFDS(file, new PyroLoadOptions()));
			for (Future<?> load : loads)
				load.get();
		}
		pool.shutdown();
	}

	@Test(expected = NoSuchFileException.class)
	public void missingDataFileThrows() throws Exception {
		teltaRia.loadFDS(tmp.getRoot() + "/none.fds", new PyroLoadOptions());
	}

	@Test(expected = ClassNotFoundException.class)
	public void missingJarThrowsOnLoad() throws Exception {
		new TeltaRia(tmp.getRoot() + "/none.jar").loadFDS(write("x"), new PyroLoadOptions());
	}
}
