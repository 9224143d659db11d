/*
 * Adds the server time string to an Entity reply.
 */
package com.velrevex.common.network.base;

//服务器时间实体类
public class TimeEntity<E> extends Entity<E> {

  public String time;

}
