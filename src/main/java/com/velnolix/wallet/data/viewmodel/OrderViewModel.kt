/*
 * Loads buy and sell order lists, a buy order's detail and the current customer service system
 * through OrderRepository, and exposes each result in its own LiveData. Each fetch builds its
 * request, runs it inside the base class's launch, checks the response with isSuccess and posts
 * only accepted data. The calls share no state and need no particular order.
 */
package com.velnolix.wallet.data.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.OrderListRequest
import com.velnolix.wallet.data.model.OrderListResponse
import com.velnolix.wallet.data.repository.OrderRepository

import javax.inject.Inject

class OrderViewModel @Inject constructor(
    application: Application,
    repository: Repository,
    private val orderRepository: OrderRepository
) : BaseViewModel(application, repository) {

    /**
     * Each posted page replaces the previous value, so observers get one page at a time rather
     * than an accumulated list; a failed call leaves the last value in place.
     */
    val buyOrderList = MutableLiveData<OrderListResponse>()
    val sellOrderList = MutableLiveData<OrderListResponse>()
    val orderDetail = MutableLiveData<OrderDetailResponse>()
    val currentCustomerServiceSystem = MutableLiveData<CustomerServiceSystemModel>()

    /**
     * pageNo defaults to 1, so callers paging forward must pass the next number themselves.
     */
    fun fetchBuyOrderList(date: String?, orderStatus: String?, pageNo: Int = 1) {
        launch {
            val request = OrderListRequest(date = date, orderStatus = orderStatus, pageNo = pageNo)
            val response = orderRepository.getBuyOrderList(request)
            if (isSuccess(response)) {
                // postValue is used because this block may not run on the main thread; a null data
                // field posts nothing.
                response.data?.let { buyOrderList.postValue(it) }
            }
        }
    }

    /**
     * Same flow as the buy list, but also forwards lastPlatformOrder, which stays null unless the
     * caller supplies it.
     */
    fun fetchSellOrderList(
        date: String?,
        orderStatus: String?,
        lastPlatformOrder: String? = null,
        pageNo: Int = 1
    ) {
        launch {
            val request = OrderListRequest(
                date = date,
                orderStatus = orderStatus,
                pageNo = pageNo,
                lastPlatformOrder = lastPlatformOrder
            )
            val response = orderRepository.getSellOrderList(request)
            if (isSuccess(response)) {
                response.data?.let { sellOrderList.postValue(it) }
            }
        }
    }

    fun fetchBuyOrderDetail(platformOrder: String) {
        launch {
            val response = orderRepository.getBuyOrderDetails(platformOrder)
            if (isSuccess(response)) {
                response.data?.let { orderDetail.postValue(it) }
            }
        }
    }

    fun fetchCurrentCustomerServiceSystem() {
        launch {
            val response = orderRepository.getCurrentCustomerServiceSystem()
            if (isSuccess(response)) {
                // Unlike the other fetchers, this posts response.data without a let-guard, so
                // whatever data holds reaches observers.
                currentCustomerServiceSystem.postValue(response.data)
            }
        }
    }
}
