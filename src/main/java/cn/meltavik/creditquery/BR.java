package cn.meltavik.creditquery;

/**
 * Variable ids of the app's bindings, as setVariable takes them. LoginPasswordActivityBindingImpl
 * and RegisterActivityBindingImpl take their viewModel under 5.
 */
public class BR {
  public static final int _all = 0;

  public static final int goods = 3;

  public static final int history = 4;

  public static final int item = 5;

  public static final int viewModel = 10;
}
