/*
 * Passes the first command-line argument to TeltaRia.loadFDS and prints the returned object.
 */
import teltaria.PyroLoadOptions;
import teltaria.TeltaRia;

public class Example {
	public static void main(String[] args) throws Exception {
		System.out.println(new TeltaRia("target/pyrolite.jar").loadFDS(args[0], new PyroLoadOptions()));
	}
}
