/*
 * Exposes one custom permission name string as a nested static constant.
 */
package com.renmerix.dreamschool;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.renmerix.dreamschool.permission.MAPS_RECEIVE";
    }
}
