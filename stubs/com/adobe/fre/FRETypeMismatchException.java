// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves; the AIR
// runtime supplies the real one, so the packaged jar leaves this out.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
}
