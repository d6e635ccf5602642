package belvotec;

/**
 * Receives one text line per responding device, or why a discovery failed, from FinderCode.
 */
public interface Interface {

    public void setText(String string);

}
