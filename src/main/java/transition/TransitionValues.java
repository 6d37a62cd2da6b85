/*
 * Holds the values captured for one view, plus a list of target ids. Two instances are equal when
 * they refer to the same view object and their values maps are equal; targetIds plays no part in
 * equals, hashCode or toString.
 */
package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {
    public final View view;
    public final ArrayList targetIds;
    public final HashMap values;
    public TransitionValues(View view) {
        this.values = new HashMap();
        this.targetIds = new ArrayList();
        this.view = view;

    }
    public boolean equals(Object object) {

        if (object instanceof TransitionValues) {

            TransitionValues transitionvalues = (TransitionValues) object;

            if (this.view == transitionvalues.view && this.values.equals(transitionvalues.values)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Uses the same two inputs as equals, so equal instances hash alike; a null view throws
        // here.
        return this.values.hashCode() + (31 * this.view.hashCode());
    }

    public String toString() {
        // Output starts with the hex hash, for example a hash of 31 gives TransitionValues@1f,
        // followed by a view line and one line per map entry in HashMap iteration order.
        int s = hashCode();
        StringBuilder sb = new StringBuilder("TransitionValues@");
        sb.append(Integer.toHexString(s));
        sb.append(":\n");
        String s1 = sb.toString();
        StringBuilder sb1 = new StringBuilder();
        sb1.append(s1);
        sb1.append("    view = ");
        sb1.append(this.view);
        sb1.append("\n");

        String s3 = sb1.toString();
        String s5 = s3 + "    values:";
        HashMap hashmap = this.values;

        for(Object obj : hashmap.keySet()) {

            StringBuilder sb3 = new StringBuilder();
            sb3.append(s5);
            sb3.append("    ");
            sb3.append(obj);
            sb3.append(": ");
            sb3.append(hashmap.get(obj));
            sb3.append("\n");
            s5 = sb3.toString();
        }

        return s5;
    }

}
