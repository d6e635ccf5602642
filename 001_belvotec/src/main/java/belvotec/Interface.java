package belvotec;

/**
 * Receives one text line per responding device from FinderCode.
 */
public interface Interface {

    public void setText(String string);

}
