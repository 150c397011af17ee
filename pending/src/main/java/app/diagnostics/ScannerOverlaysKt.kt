package app.diagnostics

import app.R
import fa.n0_2
import k2.c1_2
import k2.e1_2
import k2.f1_2
import k2.w0_2
import k2.x0_2
import k2.y0_2
import q2.o6_2
import q2.x2_2
import app.composition.n2_2
import x3.h0_2
import x3.t0_2

/**
 * Each composable here packs parameter state into changed as 3-bit slots: bits 1-3 for the first
 * parameter, bits 4-6 for the second, and so on. Bit 0 is set only by the re-invocation at the
 * end.
 */
fun drawIconButton(size: Float, onClick: (() -> Unit)?, composer: u2.g_2, changed: Int) {
    var dirty = changed
    val restartComposer = composer.x(525076169)
    // Only an empty slot is probed here. A slot the caller already filled is taken as it is.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.i(size)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.L(onClick)) 32 else 16)
    }
    // Skip when none of the parameters changed
    if (((dirty and 0x5b) xor 0x12) == 0 && restartComposer.B()) {
        // Worked numbers: size reading 2 and onClick reading 16 give dirty 18 = 0x12, which
        // passes. A size reading 4 gives 20, masked to 16, xor 0x12 = 2, which fails. Slots
        // reading 6 also pass, and bit 0 always fails the test.
        restartComposer.f()
    } else {
        val shape = n2.h_2.b(0, 45, 45, 0, 9)
        val iconSize = 16f
        val colorCompanion = k3.p_2.b
        val iconColor = k3.p_2.c_4
        val indication = t2.o_2.a(false, iconSize, iconColor, restartComposer, 48, 1)
        restartComposer.g(-3687241)
        val invocation = u2.r_2.a_5
        var rememberedSource = restartComposer.h()
        // A new j2.j_2 is built only when h() returns u2.g_2.a_2.b. Otherwise the stored instance
        // is reused across passes.
        if (rememberedSource == u2.g_2.a_2.b) {
            rememberedSource = j2.j_2()
            restartComposer.z(rememberedSource)
        }
        restartComposer.F()
        val interactionSource = rememberedSource as j2.i_2
        val modifierCompanion = f3.g_2.a_2.t
        val padding = 8f
        val buttonModifier = c1_2.i(ea.t_2.w(j8.c_2.x(h2.h_2.c(h3.n_2.b(modifierCompanion, padding, shape, false, 4), interactionSource, indication, false, null, null, onClick, 28), k3.p_2.d, shape), padding, 0f, 12f, 0f, 10), size)
        val alignment = f3.a_2.a_3.f
        restartComposer.g(-1990474327)
        val measurePolicy = k2.g_2.d(alignment, false, restartComposer, 0)
        restartComposer.g(1376089335)
        val density: m4.b_2 = restartComposer.P(h0_2.e_4)
        val layoutDirection: m4.i_2 = restartComposer.P(h0_2.i_3)
        val nodeCompanion = w3.a_2.r
        val nodeFactory = w3.a_2.a_3.b_4
        val materializer = v3.p_2.a(buttonModifier)
        // Any K() that is not u2.d_2 ends here in NullPointerException after ea.t_2.o(), and
        // nothing below runs.
        if (restartComposer.K() !is u2.d_2) {
            ea.t_2.o()
            throw NullPointerException()
        }
        restartComposer.A()
        if (restartComposer.p()) {
            restartComposer.q(nodeFactory)
        } else {
            restartComposer.u()
        }
        l.c_2.a(restartComposer, restartComposer, "composer", nodeCompanion)
        n2_2.a(restartComposer, measurePolicy, w3.a_2.a_3.e)
        n2_2.a(restartComposer, density, w3.a_2.a_3.d_5)
        val updater = l.a_2.a(restartComposer, layoutDirection, w3.a_2.a_3.f, restartComposer, "composer", restartComposer)
        l.b_2.a(materializer as b3.b_2, updater, restartComposer, 0, 2058660585)
        restartComposer.g(-1253629305)
        x2_2.b(s2.g_2.a(r2.a_2.a_3.a), null, c1_2.j(modifierCompanion, iconSize), iconColor, restartComposer, 432, 0)
        endLayoutGroups(restartComposer)
    }
    // The re-invocation keeps the same arguments and sets bit 0, so the skip test cannot pass on
    // that call.
    restartComposer.N()?.a { nextComposer: u2.g_2, _: Int ->
        drawIconButton(size, onClick, nextComposer, changed or 1)
    }
}

fun ContentOverlay(size: Float, onClick: (() -> Unit)?, content: (x0_2, u2.g_2, Int) -> Unit, composer: u2.g_2, changed: Int) {
    var dirty = changed
    val restartComposer = composer.x(1144744364)
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.i(size)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.L(onClick)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.L(content)) 256 else 128)
    }
    // Skip when none of the parameters changed
    if (((dirty and 0x2db) xor 0x92) == 0 && restartComposer.B()) {
        // With three slots all unchanged, dirty is 2 + 16 + 128 = 146 = 0x92.
        restartComposer.f()
    } else {
        // The corner values mirror the (0, 45, 45, 0) shape in drawIconButton.
        val shape = n2.h_2.b(45, 0, 0, 45, 6)
        val colorCompanion = k3.p_2.b
        val indication = t2.o_2.a(false, 0f, k3.p_2.c_4, restartComposer, 0, 3)
        restartComposer.g(-3687241)
        val invocation = u2.r_2.a_5
        var rememberedSource = restartComposer.h()
        if (rememberedSource == u2.g_2.a_2.b) {
            rememberedSource = j2.j_2()
            restartComposer.z(rememberedSource)
        }
        restartComposer.F()
        val interactionSource = rememberedSource as j2.i_2
        val modifierCompanion = f3.g_2.a_2.t
        val padding = 8f
        val clickableModifier = c1_2.i(ea.t_2.w(j8.c_2.x(h2.h_2.c(h3.n_2.b(modifierCompanion, padding, shape, false, 4), interactionSource, indication, false, null, null, onClick, 28), k3.p_2.d, shape), 16f, 0f, padding, 0f, 10), size)
        val unusedInspectorInfo = t0_2.a_5
        val inspectorInfo = t0_2.a_5
        // Limits the width of the content row to 200
        val rowModifier = clickableModifier.b0(e1_2(Float.NaN, 0f, 200f, 0f, true, inspectorInfo, 10))
        val verticalAlignment = f3.a_2.a_3.l
        // This moves content's slot from 0x380 up to 0x1c00.
        val rowFlags = (dirty shl 3) and 0x1c00
        restartComposer.g(-1989997546)
        val arrangementCompanion = k2.d_2.a
        val arrangement = k2.d_2.b
        val policyFlags = rowFlags shr 3
        // policyFlags can only hold bits inside 0x380, so both masks clear it and the flag
        // argument is always 0.
        val measurePolicy = w0_2.a(arrangement, verticalAlignment, restartComposer, (policyFlags and 0x70) or (policyFlags and 0xe))
        restartComposer.g(1376089335)
        val density: m4.b_2 = restartComposer.P(h0_2.e_4)
        val layoutDirection: m4.i_2 = restartComposer.P(h0_2.i_3)
        val nodeCompanion = w3.a_2.r
        val nodeFactory = w3.a_2.a_3.b_4
        val materializer = v3.p_2.a(rowModifier)
        // This is always 0, because rowFlags holds only 0x1c00 bits, which shift to 0xe000 and
        // vanish under 0x70.
        val materializerFlags = ((((rowFlags shl 3) and 0x70) shl 9) and 0x1c00)
        if (restartComposer.K() !is u2.d_2) {
            ea.t_2.o()
            throw NullPointerException()
        }
        restartComposer.A()
        if (restartComposer.p()) {
            restartComposer.q(nodeFactory)
        } else {
            restartComposer.u()
        }
        l.c_2.a(restartComposer, restartComposer, "composer", nodeCompanion)
        n2_2.a(restartComposer, measurePolicy, w3.a_2.a_3.e)
        n2_2.a(restartComposer, density, w3.a_2.a_3.d_5)
        val updater = l.a_2.a(restartComposer, layoutDirection, w3.a_2.a_3.f, restartComposer, "composer", restartComposer)
        l.b_2.a(materializer as b3.b_2, updater, restartComposer, (materializerFlags shr 3) and 0x70, 2058660585)
        restartComposer.g(-326682743)
        // With materializerFlags at 0, this reduces to 0 xor 2 = 2, so content is invoked on every
        // pass that gets here.
        if (((((materializerFlags shr 9) and 0xe) and 0xb) xor 2) == 0 && restartComposer.B()) {
            restartComposer.f()
        } else {
            // Content's slot moves from 0x1c00 to 0x70, its second-parameter position. The 6 fills
            // the first slot for y0_2.a.
            content(y0_2.a, restartComposer, ((rowFlags shr 6) and 0x70) or 6)
        }
        endLayoutGroups(restartComposer)
    }
    restartComposer.N()?.a { nextComposer: u2.g_2, _: Int ->
        ContentOverlay(size, onClick, content, nextComposer, changed or 1)
    }
}

fun CameraInputOverlay(modifier: f3.g_2?, elevation: Float, onClose: (() -> Unit)?, onAction: (() -> Unit)?, content: (x0_2, u2.g_2, Int) -> Unit, composer: u2.g_2, changed: Int, changed1: Int) {
    var dirty = changed
    val restartComposer = composer.x(1298435702)
    val invocation = u2.r_2.a_5
    // The changed1 bits mark defaulted parameters: 1 is modifier, 2 is elevation, 4 is onClose, 8
    // is onAction and 0x10 is content.
    val modifierDefault = changed1 and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        // A defaulted parameter's slot gets 6, which the skip test accepts like an unchanged one.
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.L(modifier)) 4 else 2) or changed
    }
    val elevationDefault = changed1 and 2
    var currentElevation = elevation
    if (elevationDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.i(elevation)) 32 else 16)
    }
    var closeAction = onClose
    if ((changed and 0x380) == 0) {
        // A defaulted onClose is never probed with L and reads as 128, the unchanged value for
        // this slot.
        dirty = dirty or (if ((changed1 and 4) == 0 && restartComposer.L(onClose)) 256 else 128)
    }
    var actionClick = onAction
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if ((changed1 and 8) == 0 && restartComposer.L(onAction)) 2048 else 1024)
    }
    if ((changed1 and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.L(content)) 16384 else 8192)
    }
    // Skip when none of the parameters changed
    if (((dirty and 0xb6db) xor 0x2492) == 0 && restartComposer.B()) {
        // Five slots all unchanged give 2 + 16 + 128 + 1024 + 8192 = 9362 = 0x2492.
        restartComposer.f()
    } else {
        // On a re-invocation (bit 0) where t() is false, the arguments passed back already hold
        // their defaults, so none are reassigned. The two defaulted lambda slots are still
        // cleared.
        if ((changed and 1) != 0 && !restartComposer.t()) {
            restartComposer.v()
            if ((changed1 and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((changed1 and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            restartComposer.w()
            // Defaults are substituted here, and elevation becomes 36f. Defaulted lambdas get a
            // cleared slot, so ContentOverlay and drawIconButton probe them themselves.
            if (modifierDefault != 0) {
                currentModifier = f3.g_2.a_2.t
            }
            if (elevationDefault != 0) {
                currentElevation = 36f
            }
            if ((changed1 and 4) != 0) {
                closeAction = EmptyActionC
                dirty = dirty and 0x380.inv()
            }
            if ((changed1 and 8) != 0) {
                actionClick = EmptyActionD
                dirty = dirty and 0x1c00.inv()
            }
            restartComposer.I()
        }
        val panelModifier = ea.t_2.s(c1_2.h(currentModifier, 0f, 1), 8f)
        val arrangementCompanion = k2.d_2.a
        val arrangement = k2.d_2.f
        restartComposer.g(-1989997546)
        val measurePolicy = w0_2.a(arrangement, f3.a_2.a_3.k, restartComposer, 0)
        restartComposer.g(1376089335)
        val density: m4.b_2 = restartComposer.P(h0_2.e_4)
        val layoutDirection: m4.i_2 = restartComposer.P(h0_2.i_3)
        val nodeCompanion = w3.a_2.r
        val nodeFactory = w3.a_2.a_3.b_4
        val materializer = v3.p_2.a(panelModifier)
        if (restartComposer.K() !is u2.d_2) {
            ea.t_2.o()
            throw NullPointerException()
        }
        restartComposer.A()
        if (restartComposer.p()) {
            restartComposer.q(nodeFactory)
        } else {
            restartComposer.u()
        }
        l.c_2.a(restartComposer, restartComposer, "composer", nodeCompanion)
        n2_2.a(restartComposer, measurePolicy, w3.a_2.a_3.e)
        n2_2.a(restartComposer, density, w3.a_2.a_3.d_5)
        val updater = l.a_2.a(restartComposer, layoutDirection, w3.a_2.a_3.f, restartComposer, "composer", restartComposer)
        l.b_2.a(materializer as b3.b_2, updater, restartComposer, 0, 2058660585)
        restartComposer.g(-326682743)
        // For ContentOverlay, elevation (0x70) and onClose (0x380) shift down 3 to 0xe and 0x70.
        // Content (0xe000) shifts down 6 to 0x380.
        val shiftedFlags = dirty shr 3
        val elevationFlags = shiftedFlags and 0xe
        val doubleShiftedFlags = dirty shr 6
        ContentOverlay(currentElevation, closeAction, content, restartComposer, (shiftedFlags and 0x70) or elevationFlags or (doubleShiftedFlags and 0x380))
        f1_2.a(c1_2.m(f3.g_2.a_2.t, 1f), restartComposer, 6)
        // drawIconButton gets elevation in 0xe, and onAction (0x1c00 shifted down 6) in 0x70.
        drawIconButton(currentElevation, actionClick, restartComposer, (doubleShiftedFlags and 0x70) or elevationFlags)
        restartComposer.F()
        restartComposer.F()
        restartComposer.G()
        restartComposer.F()
        restartComposer.F()
    }
    // The resolved values go back with the original changed1, so defaulted parameters are
    // substituted again with the same values.
    restartComposer.N()?.a { nextComposer: u2.g_2, _: Int ->
        CameraInputOverlay(currentModifier, currentElevation, closeAction, actionClick, content, nextComposer, changed or 1, changed1)
    }
}

fun ScanFrame(scanId: String, modifier: f3.g_2?, onClose: (() -> Unit)?, onAction: (() -> Unit)?, composer: u2.g_2, changed: Int, changed1: Int) {
    var dirty = changed
    val restartComposer = composer.x(1672937581)
    val invocation = u2.r_2.a_5
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.L(scanId)) 4 else 2) or changed
    }
    val modifierDefault = changed1 and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.L(modifier)) 32 else 16)
    }
    var closeAction = onClose
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if ((changed1 and 4) == 0 && restartComposer.L(onClose)) 256 else 128)
    }
    var actionClick = onAction
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if ((changed1 and 8) == 0 && restartComposer.L(onAction)) 2048 else 1024)
    }
    // Skip when none of the parameters changed
    if (((dirty and 0x16db) xor 0x492) == 0 && restartComposer.B()) {
        // Four slots all unchanged give 2 + 16 + 128 + 1024 = 1170 = 0x492.
        restartComposer.f()
    } else {
        if ((changed and 1) != 0 && !restartComposer.t()) {
            restartComposer.v()
            if ((changed1 and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((changed1 and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            restartComposer.w()
            if (modifierDefault != 0) {
                val modifierStable = f3.g_2.a_5
                currentModifier = f3.g_2.a_2.t
            }
            if ((changed1 and 4) != 0) {
                closeAction = EmptyActionF
                dirty = dirty and 0x380.inv()
            }
            if ((changed1 and 8) != 0) {
                actionClick = EmptyActionG
                dirty = dirty and 0x1c00.inv()
            }
            restartComposer.I()
        }
        // This is captured so the scanId slot (0xe) reaches the id text call inside the lambda.
        val textFlags = dirty
        val content = n0_2.l(restartComposer, -819895975, true, { _: x0_2, innerComposer: u2.g_2, innerChanged: Int ->
            if (((innerChanged and 0x51) xor 0x10) == 0 && innerComposer.B()) {
                innerComposer.f()
            } else {
                val compareLabel = k3.r_2.N(R.string.scanner_compare, innerComposer)
                val labelSize = k3.v_2.D(11)
                val fontWeightCompanion = f4.h_2.u
                val labelWeight = f4.h_2.A
                val labelColor = k.a_2.l
                val textAlignCompanion = m4.j_2.b
                o6_2.b(compareLabel, null, labelColor, labelSize, null, labelWeight, null, 0L, null, null, 0L, null, false, 0, null, null, innerComposer, 3072, 0, 65490)
                val modifierStable = f3.g_2.a_5
                f1_2.a(c1_2.m(f3.g_2.a_2.t, 3f), innerComposer, 6)
                val idSize = k3.v_2.D(11)
                val idWeight = f4.h_2.B
                val idColor = k.a_2.f
                o6_2.b(scanId, null, idColor, idSize, null, idWeight, null, 0L, null, null, 0L, null, false, 0, null, null, innerComposer, (textFlags and 0xe) or 0xc00, 0, 65490)
            }
        }) as (x0_2, u2.g_2, Int) -> Unit
        // scanId is not forwarded. Modifier's slot moves from 0x70 to 0xe, and content gets 0x6000
        // (slot value 3), which is accepted like a default. changed1 = 2 marks elevation as
        // defaulted, so the 0f here becomes 36f.
        CameraInputOverlay(currentModifier, 0f, closeAction, actionClick, content, restartComposer, ((dirty shr 3) and 0xe) or 0x6000 or (dirty and 0x380) or (dirty and 0x1c00), 2)
    }
    restartComposer.N()?.a { nextComposer: u2.g_2, _: Int ->
        ScanFrame(scanId, currentModifier, closeAction, actionClick, nextComposer, changed or 1, changed1)
    }
}

fun ScanPanelDefault(modifier: f3.g_2?, onClose: (() -> Unit)?, composer: u2.g_2, changed: Int, changed1: Int) {
    val restartComposer = composer.x(1332280243)
    val invocation = u2.r_2.a_5
    val modifierDefault = changed1 and 1
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (restartComposer.L(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if ((changed1 and 2) == 0 && restartComposer.L(onClose)) 32 else 16)
    }
    var currentModifier = modifier
    var closeAction = onClose
    // Skip when none of the parameters changed
    if (((dirty and 0x5b) xor 0x12) == 0 && restartComposer.B()) {
        restartComposer.f()
    } else {
        if ((changed and 1) != 0 && !restartComposer.t()) {
            restartComposer.v()
            if ((changed1 and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else {
            restartComposer.w()
            if (modifierDefault != 0) {
                val modifierStable = f3.g_2.a_5
                currentModifier = f3.g_2.a_2.t
            }
            if ((changed1 and 2) != 0) {
                closeAction = EmptyActionJ
                dirty = dirty and 0x70.inv()
            }
            restartComposer.I()
        }
        // changed1 = 6 defaults elevation to 36f and the null onClose to EmptyActionC. This
        // function's onClose is passed as onAction, with its slot shifted from 0x70 to 0x1c00, so
        // it drives drawIconButton's click.
        CameraInputOverlay(currentModifier, 0f, null, closeAction, ScannerOverlaySingletons.defaultPanelContent, restartComposer, (dirty and 0xe) or ((dirty shl 6) and 0x1c00), 6)
    }
    restartComposer.N()?.a { nextComposer: u2.g_2, _: Int ->
        ScanPanelDefault(currentModifier, closeAction, nextComposer, changed or 1, changed1)
    }
}

fun ScanPanelAlternate(modifier: f3.g_2?, onClose: (() -> Unit)?, composer: u2.g_2, changed: Int, changed1: Int) {
    val restartComposer = composer.x(1661307323)
    val invocation = u2.r_2.a_5
    val modifierDefault = changed1 and 1
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (restartComposer.L(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if ((changed1 and 2) == 0 && restartComposer.L(onClose)) 32 else 16)
    }
    var currentModifier = modifier
    var closeAction = onClose
    // Skip when none of the parameters changed
    if (((dirty and 0x5b) xor 0x12) == 0 && restartComposer.B()) {
        restartComposer.f()
    } else {
        if ((changed and 1) != 0 && !restartComposer.t()) {
            restartComposer.v()
            if ((changed1 and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else {
            restartComposer.w()
            if (modifierDefault != 0) {
                val modifierStable = f3.g_2.a_5
                currentModifier = f3.g_2.a_2.t
            }
            if ((changed1 and 2) != 0) {
                closeAction = EmptyActionL
                dirty = dirty and 0x70.inv()
            }
            restartComposer.I()
        }
        // The wiring is the same as ScanPanelDefault; only the content differs.
        CameraInputOverlay(currentModifier, 0f, null, closeAction, ScannerOverlaySingletons.alternatePanelContent, restartComposer, (dirty and 0xe) or ((dirty shl 6) and 0x1c00), 6)
    }
    restartComposer.N()?.a { nextComposer: u2.g_2, _: Int ->
        ScanPanelAlternate(currentModifier, closeAction, nextComposer, changed or 1, changed1)
    }
}
