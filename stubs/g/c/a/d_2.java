// Stand-in for the XXPermissions library's result callback: tells which asked-for permissions were
// granted and which were denied.
package g.c.a;

import java.util.List;

public interface d_2 {
    /**
     * Some or all permissions granted; all is true when every asked-for permission is granted.
     */
    void a(List<String> granted, boolean all);

    /**
     * Some permissions denied; never is true when the system will not ask for any of them again.
     */
    void b(List<String> denied, boolean never);
}
