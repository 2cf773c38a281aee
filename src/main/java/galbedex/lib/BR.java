package galbedex.lib;

/**
 * Variable ids of the galbedex.lib layouts. They keep the values of the app's BR, so a
 * setVariable call works the same with either class.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 5;

  public static final int viewModel = 10;
}
