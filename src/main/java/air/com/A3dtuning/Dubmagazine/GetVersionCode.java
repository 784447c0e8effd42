/*
 * Prints the fixed version string 1.0.148 to standard output.
 */
package air.com.A3dtuning.Dubmagazine;

public class GetVersionCode {
	public static void main(String[] arg) {
		System.out.println("1.0.148");
	}

}
