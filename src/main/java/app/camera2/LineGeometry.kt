package app.camera2

import android.graphics.PointF

object LineGeometry {
    // Lines are held in a PointF: x is the slope, y the y-intercept
    fun lineFromPoints(
        p1: PointF,
        p2: PointF,
    ): PointF {
        // Equal x values give an infinite slope. For example, (0,1) and (2,5) give slope 2 and
        // intercept 1.
        val slope = (p1.y - p2.y) / (p1.x - p2.x)

        return PointF(slope, p1.y - slope * p1.x)
    }

    // Returns the point where the two lines cross
    fun intersect(
        l1: PointF,
        l2: PointF,
    ): PointF {
        // The value named x is the crossing's y. Parallel lines divide by zero here.
        val x = (l1.y * l2.x - l1.x * l2.y) / (l2.x - l1.x)

        // A zero slope in l1 makes this division undefined.
        return PointF((x - l1.y) / l1.x, x)
    }

    // Returns the line with the given line's slope that passes through the point
    fun verticalIntercept(
        line: PointF,
        pointOnVerticalLine: PointF,
    ): PointF = PointF(line.x, pointOnVerticalLine.y - line.x * pointOnVerticalLine.x)

    // Returns the line perpendicular to the given one that passes through the point
    fun perpendicularIntercept(
        line: PointF,
        intercept: PointF,
    ): PointF {
        // A horizontal line yields an infinite slope.
        val slope = -1 / line.x
        return PointF(slope, intercept.y - slope * intercept.x)
    }
}
