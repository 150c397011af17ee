package bh

typealias a_2 = value.Key
