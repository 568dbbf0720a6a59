/*
 * Keeps the package's permission names as string constants, so other code can refer to them
 * without repeating the literals.
 */
package uni.UNI19F118D;

public final class Manifest {
  public final static class permission {
    public static final String C2D_MESSAGE = "uni.UNI19F118D.permission.C2D_MESSAGE";
    public static final String MESSAGE = "uni.UNI19F118D.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "uni.UNI19F118D.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "uni.UNI19F118D.permission.PROCESS_PUSH_MSG";
    /**
     * Unlike the others, this value puts the package name last.
     */
    public static final String UNI19F118D = "getui.permission.GetuiService.uni.UNI19F118D";
  }
}
