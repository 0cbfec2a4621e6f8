/*
 * Runs a daemon thread that reads UDP datagrams, registers each new address that sends a
 * registration request, and queues other messages from registered addresses for the caller to
 * drain with recv. A client's id is its position in the list, which only grows, so a repeated
 * request from the same address gets its old id back. waitForRegistrations sleeps on the list's
 * monitor and is woken by the receiver after each addition. Messages from unknown addresses are
 * discarded.
 */
package jallanex.server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import jallanex.JallaNex;
import jallanex.message.Message;
import jallanex.message.RegistrationRequest;
import jallanex.message.RegistrationResponse;

/**
 * Receives messages over UDP; a client's id is its index in clients.
 */
public class ServerNetworkManager {
	
	private final DatagramSocket socket;
	/**
	 * Guarded by its own monitor, since the receiver thread writes it while waitForRegistrations
	 * reads it.
	 */
	private final List<SocketAddress> clients = new ArrayList<>();
	/**
	 * Bounded; offer drops a message when the queue is full rather than blocking the receiver.
	 */
	private final ArrayBlockingQueue<Message> inQueue = new ArrayBlockingQueue<>(JallaNex.serverInQueueSize);
	
	public ServerNetworkManager(int port) throws IOException {
		socket = new DatagramSocket(port);
		Thread receiver = new Thread(this::receive);
		receiver.setDaemon(true);
		receiver.start();
	}
	
	private void receive() {
		while(true) {
			try {
				// A new packet each time, as a reused one keeps the last datagram's length.
				DatagramPacket packet = new DatagramPacket(new byte[JallaNex.maxUdpByteReadSize], JallaNex.maxUdpByteReadSize);
				socket.receive(packet);
				Message message = Message.fromBytes(packet.getData(), packet.getLength());
				SocketAddress address = packet.getSocketAddress();
				int clientId;
				synchronized (clients) {
					clientId = clients.indexOf(address);
					if(message instanceof RegistrationRequest && clientId < 0) {
						clientId = clients.size();
						clients.add(address);
						clients.notifyAll();
					}
				}
				if(message instanceof RegistrationRequest) {
					Message response = new RegistrationResponse(clientId);
					response.setSenderId(JallaNex.serverSenderId);
					byte[] bytes = response.toBytes();
					socket.send(new DatagramPacket(bytes, bytes.length, address));
				} else if(clientId >= 0) {
					message.setSenderId(clientId);
					inQueue.offer(message);
				}
			} catch (Exception e) {
				// A datagram that does not deserialize is dropped.
			}
		}
	}
	
	public void waitForRegistrations(int numClients) throws InterruptedException {
		synchronized (clients) {
			// Rechecks after each wake, as one addition may still leave too few clients.
			while(clients.size() < numClients) {
				clients.wait();
			}
		}
	}
	
	// All messages queued since the last call, oldest first.
	public List<Message> recv() {
		List<Message> messages = new ArrayList<>();
		inQueue.drainTo(messages);
		return messages;
	}
}
