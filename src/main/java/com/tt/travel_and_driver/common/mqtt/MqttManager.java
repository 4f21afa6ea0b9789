/*
 * Keeps one shared MQTT client that subscribes at QoS 1 to per-order topics, "carpool/order/"
 * followed by the order id; each arriving message is appended to the application's logInfo file as
 * topic and payload. startSubscribeCarpoolOrder creates the client on first use, subscribes at
 * once when connected, and otherwise connects first and subscribes in the connect callback.
 * Session state lives only in memory, and automatic reconnect is enabled at connect time.
 */
package com.tt.travel_and_driver.common.mqtt;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.MyApplication;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 描述：     拼车订单的MQTT订阅；收到的消息写入logInfo
 */
public class MqttManager {

    private static final String BROKER = "tcp://mqtt.ride-service.example:1883";
    private static final String TOPIC = "carpool/order/";
    /**
     * Created lazily under the class lock in getClient and never replaced afterwards.
     */
    private static MqttAsyncClient client;

    private static synchronized MqttAsyncClient getClient() throws MqttException {
        if (client == null) {
            // MemoryPersistence keeps in-flight QoS 1 state in memory only, so it does not survive
            // the process.
            client = new MqttAsyncClient(BROKER, MqttAsyncClient.generateClientId(), new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    Logger.e("mqtt connectionLost");
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Runs on the MQTT client's thread; the payload is decoded with the platform
                    // default charset, UTF-8 on Android.
                    MyApplication.getInstance().writeCheckNewOrderAvailableData(topic + " " + new String(message.getPayload()));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
        }
        return client;
    }

    public static void startSubscribeCarpoolOrder(final String orderId) {
        try {
            final MqttAsyncClient mqttClient = getClient();
            // When already connected, subscribe straight away and skip connecting again.
            if (mqttClient.isConnected()) {
                mqttClient.subscribe(TOPIC + orderId, 1);
                return;
            }
            MqttConnectOptions options = new MqttConnectOptions();
            // With automatic reconnect on, the client reconnects by itself after connectionLost.
            options.setAutomaticReconnect(true);
            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    try {
                        // Subscribing waits for this callback because subscribe needs a live
                        // connection.
                        mqttClient.subscribe(TOPIC + orderId, 1);
                    } catch (MqttException e) {
                        Logger.e(e, "mqtt subscribe");
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.e(exception, "mqtt connect");
                }
            });
        } catch (MqttException e) {
            Logger.e(e, "mqtt");
        }
    }

    public static void stopSubscribeCarpoolOrder(String orderId) {
        try {
            // Nothing to unsubscribe when no client exists yet or it is offline.
            if (client != null && client.isConnected()) {
                client.unsubscribe(TOPIC + orderId);
            }
        } catch (MqttException e) {
            Logger.e(e, "mqtt unsubscribe");
        }
    }
}
