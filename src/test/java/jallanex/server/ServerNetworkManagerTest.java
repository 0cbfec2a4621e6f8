/*
 * Starts a server on a fixed loopback port, registers one client socket and checks the id and
 * sender of the reply. It then sends from an unregistered socket and from the client, and checks
 * which messages come back.
 */
package jallanex.server;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;

import org.junit.Test;

import jallanex.JallaNex;
import jallanex.message.BigMessage;
import jallanex.message.Message;
import jallanex.message.RegistrationRequest;
import jallanex.message.RegistrationResponse;
import jallanex.message.TestMessage;

public class ServerNetworkManagerTest {
	
	private static final int port = 18087;
	
	private static void send(DatagramSocket socket, Message message) throws Exception {
		byte[] bytes = message.toBytes();
		socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), port));
	}
	
	@Test(timeout = 10000)
	public void handsBackOnlyWholeMessagesFromRegisteredClients() throws Exception {
		ServerNetworkManager server = new ServerNetworkManager(port);
		DatagramSocket client = new DatagramSocket();
		DatagramSocket stranger = new DatagramSocket();
		send(client, new RegistrationRequest());
		server.waitForRegistrations(1);
		
		DatagramPacket packet = new DatagramPacket(new byte[JallaNex.maxUdpByteReadSize], JallaNex.maxUdpByteReadSize);
		client.receive(packet);
		RegistrationResponse response = (RegistrationResponse) Message.fromBytes(packet.getData(), packet.getLength());
		// The first registered address gets index 0.
		assertEquals(0, response.clientId);
		assertEquals(JallaNex.serverSenderId, response.getSenderId());
		
		// The stranger never registered, so this is dropped; the big message is expected to be
		// dropped too, leaving TestMessage(2) as the only one handed back.
		send(stranger, new TestMessage(1));
		send(client, new BigMessage(2000));
		Message sent = new TestMessage(2);
		// The server overwrites this 9 with the client's index, 0, as the last assertion checks.
		sent.setSenderId(9);
		send(client, sent);
		List<Message> messages;
		// Polls, because recv never blocks and returns an empty list until the receiver has queued
		// something.
		while((messages = server.recv()).isEmpty()) {
			Thread.sleep(10);
		}
		assertEquals(1, messages.size());
		assertEquals(2, ((TestMessage) messages.get(0)).val);
		assertEquals(0, messages.get(0).getSenderId());
	}
}
