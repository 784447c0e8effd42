// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves; the AIR
// runtime supplies the real one, so the packaged jar leaves this out.
package com.adobe.fre;

/**
 * Holds one value passed between ActionScript and Java; a read of another type throws.
 */
public class FREObject {
  private final Object value;

  private FREObject(Object value) {
    this.value = value;
  }

  /**
   * Never throws here, unlike AIR, which throws FREWrongThreadException on a call from the wrong
   * thread.
   */
  public static FREObject newObject(boolean value) throws FREWrongThreadException {
    return new FREObject(value);
  }

  public static FREObject newObject(int value) throws FREWrongThreadException {
    return new FREObject(value);
  }

  public static FREObject newObject(double value) throws FREWrongThreadException {
    return new FREObject(value);
  }

  public static FREObject newObject(String value) throws FREWrongThreadException {
    return new FREObject(value);
  }

  public boolean getAsBool()
      throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
    return (Boolean) as(Boolean.class);
  }

  public double getAsDouble()
      throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
    return ((Number) as(Number.class)).doubleValue();
  }

  public String getAsString()
      throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
    return (String) as(String.class);
  }

  private Object as(Class<?> type) throws FRETypeMismatchException {
    if (!type.isInstance(value)) {
      throw new FRETypeMismatchException();
    }
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
