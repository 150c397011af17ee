/*
 * Names four sides: bottom, left, right and top.
 */
package app.camera2

enum class Edge { BOTTOM, LEFT, RIGHT, TOP }
