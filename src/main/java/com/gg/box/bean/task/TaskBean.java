/*
 * Holds one task's name, description and two string counts. buildTaskBeanList returns a fixed
 * three-entry list in which only name and desc are filled in.
 */
package com.gg.box.bean.task;

import java.util.ArrayList;
import java.util.List;

public class TaskBean {

  public String name;
  public String desc;
  public String total;
  public String own;


  /**
   * Builds a new list on every call, so callers may change it freely. total and own stay null in
   * all three entries.
   */
  public static List<TaskBean> buildTaskBeanList(){
    List<TaskBean> beanList = new ArrayList<>();
    TaskBean everyDayLoginBean = new TaskBean();
    everyDayLoginBean.name = "每日登录";
    everyDayLoginBean.desc = "每日登录示例应用，奖励200~300金币";
    beanList.add(everyDayLoginBean);

    TaskBean playTimeBean = new TaskBean();
    playTimeBean.name = "游戏计时奖励";
    playTimeBean.desc = "玩的越多，获取的金币越多，每天最多20000金币";
    beanList.add(playTimeBean);

    TaskBean weekRankBean = new TaskBean();
    weekRankBean.name = "周榜奖励";
    weekRankBean.desc = "每周玩家榜排行前五，奖励20000金币";
    beanList.add(weekRankBean);
    return beanList;
  }

}
