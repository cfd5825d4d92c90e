/*
 * Stand-in for XXPermissions' callback (com.hjq.permissions), which no registry here serves.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all (all == true) of the permissions are granted. */
    void hasPermission(List<String> granted, boolean all);

    /** Some are denied; never: at least one of them will not be asked for again. */
    void noPermission(List<String> denied, boolean never);
}
