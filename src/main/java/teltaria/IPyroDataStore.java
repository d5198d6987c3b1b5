/*
 * Declares the two read calls, one for FDS files and one for PyroSim files, each taking a filename
 * and load options.
 */
package teltaria;

public interface IPyroDataStore {
	void readFDS(String filename, PyroLoadOptions options) throws Exception;

	void readPyroSim(String filename, PyroLoadOptions options) throws Exception;
}
