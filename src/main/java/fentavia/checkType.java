package fentavia;

/**
 * Silent input checks; each answers whether the text is valid.
 */
public class checkType {
  /** Four dot-separated numbers, each 0..255. */
  public boolean checkIPAddressType(String address) {
    String[] parts = address.split("\\.", -1);
    if (parts.length != 4) {
      return false;
    }
    for (int i = 0; i < parts.length; i++) {
      if (!checkIntRange(parts[i], 0, 255)) {
        return false;
      }
    }
    return true;
  }

  /** An integer from min to max. */
  public boolean checkIntRange(String value, int min, int max) {
    try {
      int number = Integer.parseInt(value.trim());
      return number >= min && number <= max;
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
