package app.graphics;

import android.graphics.Path;
import androidx.core.graphics.PathParser;

/**
 * AndroidX {@link PathParser.PathDataNode} (one command of SVG path data) under the name its callers use; its
 * constructors are package-private, so a node keeps its command and values and nodesToPath hands them to PathParser.
 */
public class PathDataNode {
    public final char type;
    public final float[] params;

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathDataNode(PathDataNode node) {
        this(node.type, node.params.clone());
    }

    public static void nodesToPath(PathDataNode[] nodes, Path path) {
        StringBuilder data = new StringBuilder();
        for (PathDataNode node : nodes) {
            data.append(node.type);
            for (float value : node.params) data.append(' ').append(value);
            data.append(' ');
        }
        PathParser.PathDataNode.nodesToPath(PathParser.createNodesFromPathData(data.toString()), path);
    }
}
