// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves; the AIR
// runtime supplies the real one, so the packaged jar leaves this out.
package com.adobe.fre;

/**
 * What the runtime loads: it calls initialize(), then createContext(type), and dispose() at the end.
 */
public interface FREExtension {
  void initialize();

  FREContext createContext(String contextType);

  void dispose();
}
