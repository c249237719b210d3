// Stand-in for Realm's io.realm.internal.Util.
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.RealmObject;

public class Util {

    /**
     * A generated proxy extends its model class, so the model class is the proxy's superclass.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends RealmModel> getOriginalModelClass(Class<? extends RealmModel> clazz) {
        Class<?> superclass = clazz.getSuperclass();
        if (superclass != null && !superclass.equals(Object.class) && !superclass.equals(RealmObject.class)) {
            return (Class<? extends RealmModel>) superclass;
        }
        return clazz;
    }
}
