/*
 * Holds one user packet (tag 13 or 17) read in full. For tag 13 it splits the text into name,
 * comment and email. Signatures are offered through acceptSignature, which checks type, issuer and
 * age and, if asked, verifies over the key encoding followed by this packet's bytes (built by
 * encodeTo). The newest accepted signature is kept, reported by isCertified, isPrimary and
 * getSignatureTime, and written after the packet by writeTo.
 */
package org.gallara.packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.a.armor.DigestOutputStream;
import org.a.crypto.Digest;
import org.braretro.spec.Encodable;
import org.braretro.util.CompactDate;

public class UserId
{
	private Signature signature;
	private String name;
	private String email;
	private String comment;

	private String userIdText;
	private int tag;
	private byte[] data;
	private Encodable key;

	/**
	 * Reads exactly header.getLength() bytes, so the stream must be positioned just after the
	 * header.
	 */
	UserId(Encodable key, InputStream input, PacketHeader header)
			throws IOException
	{
		this.key = key;
		tag = header.getTag();
		data = new byte[header.getLength()];
		new DataInputStream(input).readFully(data);
		if (tag == 13)
		{
			this.userIdText = new String(data, "UTF-8");
			parseUserId();
		}
	}

	/**
	 * "Jo (x) <j@e>" gives comment "x", name "Jo" and email "j@e"; text with no parenthesis or
	 * angle bracket becomes the whole trimmed name.
	 */
	private void parseUserId()
	{
		int start = 0;
		int commentStart;
		if ((commentStart = userIdText.indexOf('(')) >= 0)
		{
			int commentEnd = userIdText.indexOf(')', commentStart);
			if (commentEnd > commentStart)
				comment = userIdText.substring(commentStart + 1, commentEnd);
			start = commentEnd;
			name = userIdText.substring(0, commentStart).trim();
		}
		int emailStart;
		// The search for '<' starts at the end of the comment, so a bracket inside the comment is
		// not taken as the email.
		if ((emailStart = userIdText.indexOf('<', start)) >= 0)
		{
			int emailEnd = userIdText.indexOf('>', emailStart);
			if (emailEnd > emailStart)
				email = userIdText.substring(emailStart + 1, emailEnd);
			if (name == null)
				name = userIdText.substring(0, emailStart).trim();
		}
		if (name == null)
			name = userIdText.trim();
		if (name.startsWith("\"") & name.endsWith("\""))
			name = name.substring(1, name.length() - 1);
	}

	public void encodeTo(Digest digest)
			throws IOException
	{
		// The key encoding is hashed first; only tags 13 and 17 then add a prefix byte, the length
		// and the packet data.
		key.encode(new DigestOutputStream(digest), false);
		switch (tag)
		{
		case 13:
			digest.update((byte)0xb4);
			break;
		case 17:
			digest.update((byte)0xd1);
			break;
		default:
			return;
		}
		digest.update(data.length);
		digest.update(data);
	}

	public boolean acceptSignature(Signature signature, boolean verify)
	{
		int type = signature.getSignatureType();
		// Only signature types 16, 19 and 48 are considered; any other is rejected.
		if (!(type == 16 || type == 19 || type == 48))
		{
			return false;
		}
		// The issuer key id in hex must equal the key's string form.
		if (!signature.getKeyIdHex().equals(key.toString()))
		{
			return false;
		}
		// An older signature never replaces a newer one; one with an equal time does.
		if (this.signature != null
				&&
				signature.getCreationTime().getTime() < this.signature.getCreationTime().getTime())
		{
			return false;
		}
		// With verify false, the signature is stored without any check of its contents.
		if (!verify)
		{
			this.signature = signature;
			return true; // taking it on trust.
		}
		Digest digest = signature.createDigest();
		try
		{
			encodeTo(digest);
		}
		catch (Exception e)
		{
			return false;
		}
		if (signature.verify(digest, key))
		{
			this.signature = signature;
			return true;
		}
		return false;
	}

	public boolean isCertified()
	{
		if (signature == null)
		{
			return false;
		}
		// Type 48 is held but does not count as certification.
		return signature.getSignatureType() != 48;
	}

	public boolean isPrimary()
	{
		return signature.isPrimaryUserId();
	}

	public boolean hasUserIdText()
	{
		return userIdText != null;
	}

	public CompactDate getSignatureTime()
	{
		if (signature == null)
		{
			return null;
		}
		return signature.getCreationTime();
	}

	@Override
	public String toString()
	{
		return userIdText;
	}

	public void writeTo(OutputStream output)
			throws IOException
	{
		PacketWriter.writeOldHeader(tag, data.length, output);
		output.write(data);
		if (signature != null)
		{
			signature.writeTo(output);
		}
	}

	public static boolean isUserTag(int lead)
	{
		int tag = PacketHeader.getTagFromLead(lead);
		return tag == 13 || tag == 17;
	}
}
