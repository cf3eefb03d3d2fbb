/*
 * A holder whose getNodes returns the live list, which PathFinder fills by walking parent links.
 */
package pathfinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径，节点从终点排到起点
 */
public class Path {
    private List<PathNode> nodes = new ArrayList<PathNode>();

    public List<PathNode> getNodes() {
        return nodes;
    }
}
