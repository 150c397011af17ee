/*
 * Declares one interface that joins nineteen generic interfaces from ve, so a single
 * implementation can be typed as any of them. Each parent takes a run of Any? type arguments, from
 * none for p_2 up to eighteen for n_2, then g_2, then Int, then Any? last.
 */
package app.collections

import app.composition.g_2
import ve.b_2
import ve.c_2
import ve.e_2
import ve.f_2
import ve.h_2
import ve.i_2
import ve.j_2
import ve.k_2
import ve.m_2
import ve.n_2
import ve.p_2
import ve.q_2
import ve.r_2
import ve.s_2
import ve.t_2
import ve.u_2
import ve.v_2
import ve.w_2

/**
 * From e_2 on, with ten or more leading Any? arguments, a second Int follows the first. ve.g_2 is
 * written in full because the import of app.composition.g_2 already takes the simple name g_2.
 */
interface ParamFunction : p_2<g_2, Int, Any?>, q_2<Any?, g_2, Int, Any?>,
        r_2<Any?, Any?, g_2, Int, Any?>,
        s_2<Any?, Any?, Any?, g_2, Int, Any?>,
        t_2<Any?, Any?, Any?, Any?, g_2, Int, Any?>,
        u_2<Any?, Any?, Any?, Any?, Any?, g_2, Int, Any?>,
        v_2<Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Any?>,
        w_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Any?>,
        b_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Any?>,
        c_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Any?>,
        e_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Int, Any?>,
        f_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Int, Any?>,
        ve.g_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Int, Any?>,
        h_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Int, Any?>,
        i_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Int, Any?>,
        j_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Int, Any?>,
        k_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Int, Any?>,
        m_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Int, Any?>,
        n_2<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, g_2, Int, Int, Any?>
