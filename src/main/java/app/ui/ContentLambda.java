/*
 * Captures the arguments for one AppUtils.AppTextField call and makes that call when invoked,
 * passing the first invoke argument through as m_2 and the fields as stored.
 */
package app.ui;

import H.c0_2;

import M0.t_2;

import Q.m_2;
import Q.r_2;

import Vb.x_2;

import app.util.AppUtils;

public final class ContentLambda implements ic.d_2 {
    public final t_2 modifier;
    public final ic.b_2 content;
    public final String label;
    public final boolean enabled;
    public final c0_2 colors;
    public final int maxLines;
    public final String testTag;

    public ContentLambda(t_2 modifier, ic.b_2 content, String label, boolean enabled, c0_2 colors, int maxLines, String testTag) {
        this.modifier = modifier;
        this.content = content;
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.maxLines = maxLines;
        this.testTag = testTag;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        m_2 it = (m_2)p1;
        r_2 composer;
        // If p2's low two bits equal 2 (p2 = 6 passes, p2 = 7 does not) and B() returns true, only
        // P() runs and AppTextField is not called.
        if ((((Number)p2).intValue() & 3) == 2 && (composer = (r_2)it).B()) {
            composer.P();
        } else {
            int maxLines = this.maxLines;

            AppUtils.AppTextField(modifier, content, null, label, enabled, colors, maxLines, testTag, null, null, null, it, 0, 0, 1796);
        }
        return x_2.a;
    }
}
