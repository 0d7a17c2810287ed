/*
 * Node-picker callbacks over BaseView. Two take a whole Node list, and the two add callbacks each
 * return one new Node with its flightType and id.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.view.multilevel.treelist.Node;

import java.util.List;

/**
 * 描述：成本中心或自定义项接口类
 */

public interface IChooseNodeListView extends BaseView {

    void refreshUI(List<Node> nodeList);

    void getCostcenterSuccess(List<Node> nodeList);

    void addCostcenterSuccess(Node node, String flightType, String id);

    void addCustomizationSuccess(Node node, String flightType, String id);
}
