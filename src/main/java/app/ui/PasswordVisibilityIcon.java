/*
 * Shows a password text field whose icon and text transformation follow the Boolean held in
 * checked. Each invoke reads checked and picks the EyeOn or EyeOff vector, building that vector
 * only on first use and caching it in a static field. It then picks A_2.z or a new o_2 as the
 * transformation. An ActionHandler wrapping checked is fetched from the composer's slot, or stored
 * there on the first run. All of these go to AppUtils.AppTextField together with the stored
 * modifier, content, label and testTag.
 */
package app.ui;

import H.c0_2;

import M0.A_2;
import M0.B_2;
import M0.o_2;
import M0.t_2;

import Q.U0_2;
import Q.Z_2;
import Q.m_2;
import Q.r_2;

import Vb.x_2;

import app.health.ui.ActionHandler;

import app.util.AppUtils;

import app.reflect.AppHelpers;

import i0.G_2;
import i0.O_2;

import java.util.ArrayList;

import m0.j;
import m0.l_2;

import uihelpers.UiHelpers;

public final class PasswordVisibilityIcon implements ic.d_2 {
    public final t_2 modifier;
    public final ic.b_2 content;
    public final String label;
    public final int iconSize;
    public final String testTag;
    /**
     * Read with getValue() as a Boolean on every invoke; the ActionHandler created below holds
     * this same object.
     */
    public final Z_2 checked;

    public PasswordVisibilityIcon(t_2 modifier, ic.b_2 content, String label, int iconSize, String testTag, Z_2 checked) {
        this.modifier = modifier;
        this.content = content;
        this.label = label;
        this.iconSize = iconSize;
        this.testTag = testTag;
        this.checked = checked;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        m_2 it = (m_2)p1;
        r_2 composer;
        // Same skip rule as ContentLambda: when the low two bits of p2 equal 2 and B() returns
        // true, only P() runs.
        if ((((Number)p2).intValue() & 3) == 2 && (composer = (r_2)it).B()) {
            composer.P();
        } else {
            // fill is replaced with a new O_2 before every path, so no two paths share one
            // instance.
            O_2 fill = null;
            m0.e_2 secureConversationIcon = null;
            U0_2 checked1 = checked;
            // True selects EyeOn and false selects EyeOff; both branches end with the chosen
            // vector in secureConversationIcon.
            if ((Boolean)checked1.getValue()) {
                m0.e_2 json = AppHelpers.sharedInstance;
                // Built only while AppHelpers.sharedInstance is null; once it is stored, every
                // later true-branch call reuses that vector.
                if (json == null) {
                    // Named EyeOn with all four size arguments set to 24.0f, matching the EyeOff
                    // builder below.
                    m0.d_2 imageVectorBuilder = new m0.d_2("EyeOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    fill = new O_2(G_2.d(4278190080L));
                    // Outer outline: starts at (20.187, 10.934), and six j segments run round
                    // through (20.187, 13.066), (11.999, 18), (3.811, 13.066), (3.811, 10.934) and
                    // (11.999, 6) back to the start, then m0.i_2.c is added.
                    ArrayList paramsFromJson = new ArrayList(32);
                    paramsFromJson.add(new m0.m_2(20.187F, 10.934F));
                    paramsFromJson.add(new j(20.704F, 11.561F, 20.704F, 12.439F, 20.187F, 13.066F));
                    paramsFromJson.add(new j(18.767F, 14.79F, 15.635F, 18F, 11.999F, 18F));
                    paramsFromJson.add(new j(8.363F, 18F, 5.231F, 14.79F, 3.811F, 13.066F));
                    paramsFromJson.add(new j(3.295F, 12.439F, 3.295F, 11.561F, 3.811F, 10.934F));
                    paramsFromJson.add(new j(5.231F, 9.21F, 8.363F, 6F, 11.999F, 6F));
                    paramsFromJson.add(new j(15.635F, 6F, 18.767F, 9.21F, 20.187F, 10.934F));
                    paramsFromJson.add(m0.i_2.c);
                    // This list goes in with fill in the sixth argument and 2.0F, the form that
                    // every list except the EyeOff pathBuilder one uses.
                    m0.d_2.b(imageVectorBuilder, paramsFromJson, 0, null, 1.0F, fill, 2.0F, 0, 0, 4.0F);
                    fill = new O_2(G_2.d(4278190080L));
                    paramsFromJson = new ArrayList(32);
                    // Inner shape: from (15, 12), four segments pass (12, 15), (9, 12) and (12, 9)
                    // and return to (15, 12), with each end point 3 units from (12, 12).
                    paramsFromJson.add(new m0.m_2(15F, 12F));
                    paramsFromJson.add(new j(15F, 13.657F, 13.657F, 15F, 12F, 15F));
                    paramsFromJson.add(new j(10.343F, 15F, 9F, 13.657F, 9F, 12F));
                    paramsFromJson.add(new j(9F, 10.343F, 10.343F, 9F, 12F, 9F));
                    paramsFromJson.add(new j(13.657F, 9F, 15F, 10.343F, 15F, 12F));
                    paramsFromJson.add(m0.i_2.c);
                    m0.d_2.b(imageVectorBuilder, paramsFromJson, 0, null, 1.0F, fill, 2.0F, 0, 0, 4.0F);
                    secureConversationIcon = imageVectorBuilder.c();
                    // Cached before use, so the next invoke with checked true skips this whole
                    // block.
                    AppHelpers.sharedInstance = secureConversationIcon;
                    json = secureConversationIcon;
                }
                secureConversationIcon = json;
            } else {
                m0.e_2 json = UiHelpers.instance;
                // Same lazy rule as EyeOn, but keyed on UiHelpers.instance.
                if (json == null) {
                    m0.d_2 imageVectorBuilder = new m0.d_2("EyeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    fill = new O_2(G_2.d(4278190080L));
                    // Commands go in groups that each open with g and close with b; the whole
                    // accumulated list is read back as pathBuilder.a when it is handed to the
                    // builder.
                    N4.r_2 pathBuilder = new N4.r_2(2);
                    pathBuilder.g(3.811F, 13.066F);
                    pathBuilder.e(3.039F, 13.701F);
                    pathBuilder.e(3.811F, 13.066F);
                    pathBuilder.b();
                    pathBuilder.g(20.187F, 10.934F);
                    pathBuilder.e(19.415F, 11.57F);
                    pathBuilder.e(20.187F, 10.934F);
                    pathBuilder.b();
                    pathBuilder.g(3.811F, 10.934F);
                    pathBuilder.e(4.583F, 11.57F);
                    pathBuilder.e(3.811F, 10.934F);
                    pathBuilder.b();
                    pathBuilder.g(20.187F, 13.066F);
                    pathBuilder.e(19.415F, 12.43F);
                    pathBuilder.e(19.415F, 12.43F);
                    pathBuilder.e(20.187F, 13.066F);
                    pathBuilder.b();
                    pathBuilder.g(18.287F, 13.683F);
                    pathBuilder.c(17.899F, 14.076F, 17.904F, 14.709F, 18.297F, 15.097F);
                    pathBuilder.c(18.691F, 15.484F, 19.324F, 15.48F, 19.712F, 15.087F);
                    pathBuilder.e(18.287F, 13.683F);
                    pathBuilder.b();
                    pathBuilder.g(10.844F, 5.092F);
                    pathBuilder.c(10.298F, 5.178F, 9.926F, 5.689F, 10.011F, 6.235F);
                    pathBuilder.c(10.097F, 6.781F, 10.609F, 7.153F, 11.155F, 7.067F);
                    pathBuilder.e(10.844F, 5.092F);
                    pathBuilder.b();
                    pathBuilder.g(11.999F, 17F);
                    pathBuilder.c(10.473F, 17F, 8.985F, 16.322F, 7.658F, 15.368F);
                    pathBuilder.c(6.339F, 14.419F, 5.263F, 13.256F, 4.583F, 12.43F);
                    pathBuilder.e(3.039F, 13.701F);
                    pathBuilder.c(3.779F, 14.6F, 4.979F, 15.904F, 6.49F, 16.991F);
                    pathBuilder.c(7.993F, 18.073F, 9.889F, 19F, 11.999F, 19F);
                    pathBuilder.j(17F);
                    pathBuilder.b();
                    pathBuilder.g(11.999F, 7F);
                    pathBuilder.c(13.525F, 7F, 15.013F, 7.678F, 16.34F, 8.632F);
                    pathBuilder.c(17.659F, 9.581F, 18.735F, 10.744F, 19.415F, 11.57F);
                    pathBuilder.e(20.959F, 10.299F);
                    pathBuilder.c(20.219F, 9.4F, 19.019F, 8.096F, 17.508F, 7.009F);
                    pathBuilder.c(16.005F, 5.927F, 14.109F, 5F, 11.999F, 5F);
                    pathBuilder.j(7F);
                    pathBuilder.b();
                    pathBuilder.g(4.583F, 12.43F);
                    pathBuilder.c(4.371F, 12.172F, 4.371F, 11.828F, 4.583F, 11.57F);
                    pathBuilder.e(3.039F, 10.299F);
                    pathBuilder.c(2.219F, 11.295F, 2.219F, 12.705F, 3.039F, 13.701F);
                    pathBuilder.e(4.583F, 12.43F);
                    pathBuilder.b();
                    pathBuilder.g(20.959F, 13.701F);
                    pathBuilder.c(21.78F, 12.705F, 21.78F, 11.295F, 20.959F, 10.299F);
                    pathBuilder.e(19.415F, 11.57F);
                    pathBuilder.c(19.628F, 11.828F, 19.628F, 12.172F, 19.415F, 12.43F);
                    pathBuilder.e(20.959F, 13.701F);
                    pathBuilder.b();
                    pathBuilder.g(19.415F, 12.43F);
                    pathBuilder.c(19.115F, 12.795F, 18.735F, 13.229F, 18.287F, 13.683F);
                    pathBuilder.e(19.712F, 15.087F);
                    pathBuilder.c(20.208F, 14.583F, 20.628F, 14.104F, 20.959F, 13.701F);
                    pathBuilder.e(19.415F, 12.43F);
                    pathBuilder.b();
                    pathBuilder.g(15.797F, 15.737F);
                    pathBuilder.c(14.607F, 16.496F, 13.316F, 17F, 11.999F, 17F);
                    pathBuilder.j(19F);
                    pathBuilder.c(13.826F, 19F, 15.49F, 18.305F, 16.872F, 17.423F);
                    pathBuilder.e(15.797F, 15.737F);
                    pathBuilder.b();
                    pathBuilder.g(4.583F, 11.57F);
                    pathBuilder.c(5.307F, 10.691F, 6.476F, 9.435F, 7.907F, 8.458F);
                    pathBuilder.e(6.779F, 6.806F);
                    pathBuilder.c(5.131F, 7.931F, 3.824F, 9.345F, 3.039F, 10.299F);
                    pathBuilder.e(4.583F, 11.57F);
                    pathBuilder.b();
                    pathBuilder.g(11.155F, 7.067F);
                    pathBuilder.c(11.434F, 7.023F, 11.716F, 7F, 11.999F, 7F);
                    pathBuilder.j(5F);
                    pathBuilder.c(11.606F, 5F, 11.221F, 5.032F, 10.844F, 5.092F);
                    pathBuilder.e(11.155F, 7.067F);
                    pathBuilder.b();
                    // Unlike the other lists, this one passes fill in the fourth argument, null in
                    // the sixth and 0.0F, and it takes pathBuilder.a instead of a fresh ArrayList.
                    m0.d_2.b(imageVectorBuilder, pathBuilder.a, 0, fill, 1.0F, null, 0.0F, 0, 0, 4.0F);
                    fill = new O_2(G_2.d(4278190080L));
                    // Straight piece from (3, 3) to (21, 21), added with 1, 1 in the two integer
                    // slots where the outline lists pass 0, 0.
                    ArrayList moveTo = new ArrayList(32);
                    moveTo.add(new m0.m_2(3F, 3F));
                    moveTo.add(new l_2(21F, 21F));
                    m0.d_2.b(imageVectorBuilder, moveTo, 0, null, 1.0F, fill, 2.0F, 1, 1, 4.0F);
                    fill = new O_2(G_2.d(4278190080L));
                    moveTo = new ArrayList(32);
                    // Open piece: from (11.223, 14.898) through two j segments to (9.102, 12.776),
                    // with no m0.i_2.c entry and 1, 0 in the integer slots.
                    moveTo.add(new m0.m_2(11.223F, 14.898F));
                    moveTo.add(new j(10.714F, 14.762F, 10.25F, 14.494F, 9.878F, 14.121F));
                    moveTo.add(new j(9.506F, 13.749F, 9.238F, 13.285F, 9.102F, 12.776F));
                    m0.d_2.b(imageVectorBuilder, moveTo, 0, null, 1.0F, fill, 2.0F, 1, 0, 4.0F);
                    secureConversationIcon = imageVectorBuilder.c();
                    UiHelpers.instance = secureConversationIcon;
                    json = secureConversationIcon;
                }
                secureConversationIcon = json;
            }
            // A_2.z is shared, while the false case builds a new o_2 on every invoke.
            B_2 visualTransformation = (Boolean)checked1.getValue() ? A_2.z : new o_2();
            // Built afresh on each invoke from fixed arguments; this class keeps no colors field,
            // so callers cannot change it.
            c0_2 passwordTextFieldDefaultColors = new c0_2(7, 25);
            composer = (r_2)it;
            composer.V(-1112248262);
            // The ActionHandler is created only when K() returns Q.l_2.a, and it is then passed to
            // h0. Otherwise the object that K() returns is reused, so a handler made on an earlier
            // run keeps the checked object it was given then.
            Object obj = composer.K();
            if (obj == Q.l_2.a) {
                obj = new ActionHandler(10, checked1);
                composer.h0(obj);
            }
            composer.t(false);
            // Passes false where ContentLambda passes its enabled field, and iconSize where
            // ContentLambda passes maxLines; the transformation, vector and handler fill the slots
            // that ContentLambda leaves null.
            AppUtils.AppTextField(modifier, content, null, label, false, passwordTextFieldDefaultColors, iconSize, testTag, visualTransformation, secureConversationIcon, (ic.a_2)obj, composer, 0, 6, 20);
        }
        return x_2.a;
    }
}
