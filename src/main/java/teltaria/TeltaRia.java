/*
 * Loads data stores through a class loader that searches a jar file before its parent, so the
 * jar's classes take precedence. The constructor builds that loader once, and each load call
 * creates a fresh store by reflection and asks it to read the file. Any error from setting up the
 * loader surfaces only at load time.
 */
package teltaria;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class TeltaRia {

	// load a single class that will read data from a file
	private static final String s_loaderClassName = "pyrosim.io.extloader.DataStore";

	// for loading additional classes from a jar file
	private final ClassLoader d_pyroClassLoader;
	private final Exception d_pyroClassLoaderError;

	public TeltaRia(String pyroLiteJarName)
	{
		// custom class loader that prefers Pyro classes from the given jar file
		File file = new File(pyroLiteJarName);
		ClassLoader loader = null;
		Exception error = null;
		// A bad jar path is recorded rather than thrown, so construction always succeeds.
		try {
			loader = new CustomClassLoader(file);
		} catch (MalformedURLException e) {
			error = e;
		}
		d_pyroClassLoader = loader;
		d_pyroClassLoaderError = error;
	}

	private IPyroDataStore newDataStore() throws Exception {
		// Rethrows the saved constructor error on every call.
		if (d_pyroClassLoader == null) throw d_pyroClassLoaderError;
		// The named class needs a public no-argument constructor.
		return (IPyroDataStore)d_pyroClassLoader.loadClass(s_loaderClassName).newInstance();
	}

	public IPyroDataStore loadFDS(String filename, PyroLoadOptions options) throws Exception
	{
		IPyroDataStore ds = newDataStore();
		ds.readFDS(filename, options);
		return ds;
	}

	public IPyroDataStore loadPyroSim(String filename, PyroLoadOptions options) throws Exception
	{
		IPyroDataStore ds = newDataStore();
		ds.readPyroSim(filename, options);
		return ds;
	}

	// child-first class loader: looks in the jar before delegating to the parent
	private static class CustomClassLoader extends URLClassLoader {

		public CustomClassLoader(File jarFile) throws MalformedURLException {
			super(new URL[] {jarFile.toURI().toURL()});
		}

		@Override
		public synchronized Class<?> loadClass(String name)
		throws ClassNotFoundException {
			// Checking for already-defined classes first avoids defining one twice, which
			// findClass would reject.
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				try {
					c = findClass(name);
				} catch (ClassNotFoundException e) {
					// Only classes absent from the jar fall back to normal parent-first
					// delegation.
					c = super.loadClass(name);
				}
			}
			return c;
		}
	}
}
