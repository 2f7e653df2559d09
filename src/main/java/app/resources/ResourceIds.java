/*
 * Holds three fixed int constants as public static finals that other code can reference directly.
 */
package app.resources;

public abstract class ResourceIds {

  public static final int firstResourceId = 2130968623;
  public static final int secondResourceId = 2130969265;
  public static final int thirdResourceId = 2130969555;
}
