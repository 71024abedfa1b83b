package app.ui.format;

import androidx.compose.ui.platform.p0_2;

import e0.k_2;
import e0.m_2;

import m1.g_2;

/* compiled from: Helpers.kt */
public final class HelpersKt {

    public static final String formattedAsTimeAgo(long timeInSeconds, k_2 composer, int changed) {
        String obj;
        k_2 activeComposer = composer;
        activeComposer.e(-2019206196);
        if (m_2.O()) {
            m_2.Z(-2019206196, changed, -1, "de.example.coreui.compose.formattedAsTimeAgo (Helpers.kt:127)");
        }
        long minutes = 60;
        long seconds = timeInSeconds / minutes;
        long rest = seconds / minutes;
        long days = rest / 24;
        if (timeInSeconds < 0) {
            activeComposer.e(-936044257);
            obj = g_2.a(2131890265, activeComposer, 0);
            composer.J();
        } else if (timeInSeconds < 60) {
            activeComposer.e(-936044199);
            obj = timeInSeconds + g_2.a(2131890436, activeComposer, 0);
            composer.J();
        } else if (seconds < 60) {
            activeComposer.e(-936044124);
            obj = seconds + g_2.a(2131890220, activeComposer, 0);
            composer.J();
        } else if (rest < 24) {
            activeComposer.e(-936044051);
            obj = rest + g_2.a(2131886823, activeComposer, 0);
            composer.J();
        } else {
            activeComposer.e(-936043988);
            obj = days + g_2.a(2131886339, activeComposer, 0);
            composer.J();
        }
        String str = obj;
        String timeAgo = g_2.b(2131887012, new Object[]{str}, activeComposer, 64);
        if (m_2.O()) {
            m_2.Y();
        }
        composer.J();
        return timeAgo;
    }

    public static final long toSp(float value, k_2 composer, int changed) {
        composer.e(654705906);
        if (m_2.O()) {
            m_2.Z(654705906, changed, -1, "de.example.coreui.compose.toSp (Helpers.kt:121)");
        }
        long it = composer.L(p0_2.c()).B(value);
        if (m_2.O()) {
            m_2.Y();
        }
        composer.J();
        return it;
    }
}
