/*
 * Wraps a 2D affine 3x2 UI matrix in a new PoseStack. The linear part fills the upper-left of the
 * 4x4 pose, m20 and m21 become the translation, and z passes through unchanged. A null input
 * leaves the stack as created.
 */
package mileza.remembermytext.setup;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix3x2fStack;

public class MatrixConverter {

    public static PoseStack toPoseStack(Matrix3x2fStack uiMatrix) {
        PoseStack poseStack = new PoseStack();
        if (uiMatrix != null) {
            // JOML's sixteen-value set is column-major, so each group of four is a column and m20
            // and m21 land in the translation column.
            poseStack.last().pose().set(
                uiMatrix.m00, uiMatrix.m01, 0.0f, 0.0f,
                uiMatrix.m10, uiMatrix.m11, 0.0f, 0.0f,
                0.0f,         0.0f,         1.0f, 0.0f,
                uiMatrix.m20, uiMatrix.m21, 0.0f, 1.0f
            );
        }
        return poseStack;
    }
}
