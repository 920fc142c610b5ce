/*
 * Runs a chat screen where the send button trims the typed text and ignores it if empty. Otherwise
 * the text is added as a user message, followed by a fixed reply that quotes it. Both messages go
 * through addMessage, which appends to the list the adapter reads and reports the insert at the
 * last index.
 */
package com.pelvevex.watchify.watchifyChatBot

import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvevex.watchify.R

class ChatBotActivity : AppCompatActivity() {

    private lateinit var chatAdapter: ChatAdapter
    private val messages = mutableListOf<ChatMessage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_bot)

        val recyclerView: RecyclerView = findViewById(R.id.chatRecyclerView)
        val editText: EditText = findViewById(R.id.editTextMessage)
        val sendButton: Button = findViewById(R.id.buttonSend)

        // The adapter gets this same list, so appends show up once the insert is reported.
        chatAdapter = ChatAdapter(messages)
        recyclerView.adapter = chatAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        sendButton.setOnClickListener {
            val message = editText.text.toString().trim()
            if (message.isNotEmpty()) {
                addMessage(ChatMessage(message, isUser = true))
                editText.text.clear()

                // Simulate chatbot response
                simulateChatbotResponse(message)
            }
        }
    }

    private fun addMessage(message: ChatMessage) {
        messages.add(message)
        // This runs after the add, so the index is the new last one: the first message gives size
        // 1 and index 0.
        chatAdapter.notifyItemInserted(messages.size - 1)
    }

    private fun simulateChatbotResponse(userInput: String) {
        val response = "Chatbot: Thank you for saying '$userInput'. I'm just a simple chatbot!"
        addMessage(ChatMessage(response, isUser = false))
    }

    data class ChatMessage(val text: String, val isUser: Boolean)
}
