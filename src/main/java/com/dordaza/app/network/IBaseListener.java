/*
 * Package-private empty base interface that ListenerLoading extends inside the network package.
 */
package com.dordaza.app.network;

interface IBaseListener {
}
