/*
 * Gives short names to Kotlin's function types, from two up to twenty-one parameters. Each alias
 * lists the parameter types first and the result type R last, as FunctionN does. A typealias
 * expands at compile time, so a value of an alias is an ordinary lambda of that arity. It can be
 * called, or passed wherever the matching FunctionN is expected, with no wrapping.
 */
package ve

/**
 * For example, the lambda { a: Int, b: Int -> a + b } has type p_2<Int, Int, Int>, and invoke(1,
 * 2) returns 3.
 */
typealias p_2<P1, P2, R> = Function2<P1, P2, R>
typealias q_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
typealias r_2<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
typealias s_2<P1, P2, P3, P4, P5, R> = Function5<P1, P2, P3, P4, P5, R>
typealias t_2<P1, P2, P3, P4, P5, P6, R> = Function6<P1, P2, P3, P4, P5, P6, R>
typealias u_2<P1, P2, P3, P4, P5, P6, P7, R> = Function7<P1, P2, P3, P4, P5, P6, P7, R>
typealias v_2<P1, P2, P3, P4, P5, P6, P7, P8, R> = Function8<P1, P2, P3, P4, P5, P6, P7, P8, R>
typealias w_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> = Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R>
/**
 * The letters do not follow the arity in order: b_2 is the ten-parameter type, after w_2 for nine,
 * so the count has to be read from the right-hand side.
 */
typealias b_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> = Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R>
typealias c_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> =
    Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R>
typealias e_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, R> =
    Function13<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, R>
typealias f_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, R> =
    Function14<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, R>
typealias g_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, R> =
    Function15<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, R>
typealias h_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, R> =
    Function16<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, R>
typealias i_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, R> =
    Function17<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, R>
typealias j_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, R> =
    Function18<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, R>
typealias k_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, R> =
    Function19<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, R>
typealias m_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20, R> =
    Function20<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20, R>
/**
 * n_2 is the widest alias here. Because the alias is expanded, an n_2 and a Function21 with the
 * same type arguments are one type and assign to each other freely.
 */
typealias n_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20, P21, R> =
    Function21<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, P18, P19, P20, P21, R>
