package fentavia;

/**
 * The program's version, its window titles and images, and the free memory below which an AP
 * is reset.
 */
public final class VersionClass {
  public static final String VERSION = "1.0";
  public static final String SDD_NAME = "SNMP Device Finder";
  public static final String IMAGE_PATH1 = "./img/icon.gif";
  public static final int MIN_MEMORY = 1000;
}
