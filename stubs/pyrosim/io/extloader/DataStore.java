/*
 * Stand-in for the data store class of the outside program's jar, which can't be had here.
 */
package pyrosim.io.extloader;

import java.nio.file.Files;
import java.nio.file.Path;

import teltaria.IPyroDataStore;
import teltaria.PyroLoadOptions;

public class DataStore implements IPyroDataStore {

	private String d_contents = "";

	@Override
	public void readFDS(String filename, PyroLoadOptions options) throws Exception {
		d_contents = Files.readString(Path.of(filename));
	}

	@Override
	public void readPyroSim(String filename, PyroLoadOptions options) throws Exception {
		readFDS(filename, options);
	}

	@Override
	public String toString() {
		return d_contents;
	}
}
