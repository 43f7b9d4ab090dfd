package pathdata;

/** AndroidX PathParser.PathDataNode under the package its builder imports (see app.graphics.PathDataNode). */
public class PathDataNode extends app.graphics.PathDataNode {
    public PathDataNode(char type, float[] params) { super(type, params); }

    public PathDataNode(PathDataNode node) { super(node); }
}
